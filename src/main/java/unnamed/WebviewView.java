/*
 * Marker view type for a web page screen; it declares no callbacks.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseView;

public interface WebviewView extends XBaseView {
}
