/*
 * View callbacks for update checks, failed requests, SMS code sending and opening an e-sign flow
 * by id and url.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.response.UpDate;

public interface AuthView extends XBaseView {

    void onNoUpdate();

    void onUpdateInfo(UpDate upDate);

    void onRequestFailed(String msg);

    void onSendSmsCode();

    void openEsign(String flowId, String url, boolean close);
}
