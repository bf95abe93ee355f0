/*
 * View contract for an address screen, which receives a fetched address list and a signal to stop
 * its loading indicator.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.request.AddressBean;

import java.util.List;

public interface AddressView extends XBaseView {

    /**
     * The list arrives inside an XBaseBean wrapper rather than unwrapped.
     */
    void showAddressList(XBaseBean<List<AddressBean>> list);

    void hideAddressLoading();
}
