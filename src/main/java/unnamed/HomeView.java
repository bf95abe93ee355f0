/*
 * Declares the callbacks a home screen implements, on top of XBaseView, to receive a banner list,
 * a CopyStrWorkBean and an AdDzBean.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.model.AdDzBean;
import com.zenvano.sfshipper.beans.model.BannerResp;
import com.zenvano.sfshipper.beans.model.CopyStrWorkBean;

import java.util.List;

public interface HomeView extends XBaseView {

    void showBanners(List<BannerResp> list);

    void showCopyStr(CopyStrWorkBean model);

    void showAdDz(AdDzBean model);
}
