/*
 * Logout flow callbacks: loaded logout info, success, or a confirmation needed, with a reason text
 * and id.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.model.LogoutInfoResponse;

public interface LogoutView extends XBaseView {

    void onLogoutInfoLoaded(LogoutInfoResponse logoutInfo);

    void onLogoutSuccess();

    void onNeedConfirm(String reason, Integer reasonId);
}
