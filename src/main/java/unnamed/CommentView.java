/*
 * View callback that receives a loaded CommentList to display.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.model.CommentList;

public interface CommentView extends XBaseView {
    void showComments(CommentList commentList);
}
