/*
 * Declares callbacks for two status strings and for a boxed and a primitive flag.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseView;

public interface StatusView extends XBaseView {

    void showStatus(String status, String s);

    void showFlagValue(Boolean aBoolean);

    void showFlag(boolean b);
}
