/*
 * View callback that receives one driver's details for display.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.response.Driver;

public interface DriverInfoView extends XBaseView {

    void showDriverInfo(Driver driver);
}
