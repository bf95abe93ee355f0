/*
 * Declares the callbacks an order-remarks screen implements, on top of XBaseView, to receive image
 * URLs, a submit result, remark images and three remark strings.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.model.OrderRemarksImg;

import java.util.ArrayList;
import java.util.List;

public interface OrderRemarksView extends XBaseView {
    void showImageUrls(ArrayList<String> upLoadImgList);

    void showSubmitResult(Boolean aBoolean);

    void showRemarkImages(List<OrderRemarksImg> list);

    void showRemarkText(String s1, String s2, String s3);
}
