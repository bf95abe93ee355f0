/*
 * View callback that receives the list of goods entries to display.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.response.Goods;

import java.util.List;

public interface GoodsListView extends XBaseView {

    void showGoodsList(List<Goods.Bean> list);
}
