/*
 * View callback that receives an order's extra images for display.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.model.OrderOtherImg;

import java.util.List;

public interface OtherImgView extends XBaseView {

    void showImages(List<OrderOtherImg> images);
}
