/*
 * Declares the callbacks a work screen implements, on top of XBaseView, to receive a work list, a
 * single work item and a CopyStrWorkBean.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseView;
import com.zenvano.sfshipper.beans.model.CopyStrWorkBean;
import com.zenvano.sfshipper.beans.model.WorkListBean;

import java.util.List;

public interface WorkView extends XBaseView {

    void showWorkList(List<WorkListBean> list);

    void showWork(WorkListBean model);

    void showCopyStr(CopyStrWorkBean model);
}
