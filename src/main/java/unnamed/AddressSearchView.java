/*
 * Receives an address list wrapped in XBaseBean, with an int tag passed back alongside it.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.request.AddressBean;

import java.util.List;

public interface AddressSearchView extends XBaseView {

    void onAddressDataLoaded(XBaseBean<List<AddressBean>> response, int tag);
}
