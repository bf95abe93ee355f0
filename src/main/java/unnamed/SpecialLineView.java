/*
 * Declares the callbacks through which SpecialLineOrderPresenter delivers results, on top of
 * XBaseView. Four take lists of strings, and one takes a special-line order response.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.response.SpecialLineOrder;

import java.util.List;

public interface SpecialLineView extends XBaseView {
    // 显示所有数据
    void showAllList(XBaseBean<List<String>> models);

    // 显示关键字查询
    void showKeywordResults(XBaseBean<List<String>> models);

    /**
     * Receives the findOriginCiies result for the city passed to loadDetail.
     */
    void showDetailList(XBaseBean<List<String>> models);

    void showCategoryList(XBaseBean<List<String>> models);

    void showSpecialLineOrder(XBaseBean<SpecialLineOrder> bean);
}
