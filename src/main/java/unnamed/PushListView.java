package unnamed;

import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.model.PushBeanItems;

import java.util.List;

public interface PushListView extends XBaseView {

    /**
     * type and page come back with the items so the view can match them to the request.
     */
    void showPushItems(String type, int page, List<PushBeanItems> items);
}
