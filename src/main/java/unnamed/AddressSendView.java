/*
 * Declares the callbacks a screen implements, on top of XBaseView, to receive address results. A
 * presenter can hand it AddressBean values, a parsed AiAddressBean or a whole XBaseBean response.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.model.AiAddressBean;
import com.zenvano.sfshipper.beans.request.AddressBean;

public interface AddressSendView extends XBaseView {
    void showSavedAddress(AddressBean result);

    void showAddressInfo(AddressBean result);

    void showAiAddress(AiAddressBean bean);

    void showAddressResponse(XBaseBean<AddressBean> response);
}
