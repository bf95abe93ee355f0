/*
 * View callback that receives a rating response to display.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.model.RatingResp;

public interface RatingView extends XBaseView {

    void showRating(RatingResp resp);
}
