/*
 * Declares the callbacks a phone-registration screen implements, on top of XBaseView, to receive a
 * typed IsRegisterPhone response and an untyped XBaseBean result.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.response.IsRegisterPhone;

public interface RegisterPhoneView extends XBaseView {
    void showPhoneRegistered(XBaseBean<IsRegisterPhone> response);

    void showResult(XBaseBean bean);
}
