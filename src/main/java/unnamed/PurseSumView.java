/*
 * Wallet summary view type; it declares no callbacks of its own.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseView;

public interface PurseSumView extends XBaseView {
}
