/*
 * Declares no members of its own, so it offers only XBaseView's callbacks.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseView;

public interface ActivateView extends XBaseView {
}
