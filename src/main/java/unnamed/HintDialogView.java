/*
 * Marker view type for a hint dialog; it declares no callbacks.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseView;

public interface HintDialogView extends XBaseView {
}
