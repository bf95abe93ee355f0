/*
 * Receives copy-work data, and OCR results together with the md5 and marker strings passed
 * alongside them.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.bean.OcrBean;
import com.zenvano.sfshipper.beans.model.CopyStrWorkBean;

//智能文案入口页面
public interface CopyWorkView extends XBaseView {
    void showCopyWork(CopyStrWorkBean copyWorkBean);

    void showOcrData(String md5,String marker, OcrBean ocrBean);
}
