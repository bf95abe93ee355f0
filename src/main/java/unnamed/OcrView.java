/*
 * Callbacks for the OCR flow. They deliver the uploaded front and back file URLs, the OCR result
 * for each side paired with two strings, upload errors and completion, the certified flag, invoice
 * data and identity images.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.bean.OcrBean;
import com.zenvano.sfshipper.beans.request.IdentityFileImg;
import com.zenvano.sfshipper.beans.response.InvoiceMsg;

//身份认证OCR页面
public interface OcrView extends XBaseView {
    void showFileUrls(String front,String back);

    void showOcrFront(String front,String ipFront,OcrBean result);

    void showOcrBack(String back,String ipBack,OcrBean result);

    void showUploadError(String message);

    void setCertified(boolean b);

    void showInvoice(InvoiceMsg invoiceMsg);

    void showIdentityImage(IdentityFileImg identityFileImg);

    void onUploadFinished();
}
