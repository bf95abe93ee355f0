/*
 * Click listener that captures a WorkerInfoActivity, an index array and two pairs of layouts and
 * icons when it is built. Each click forwards all of these, plus the clicked view, to the static
 * WorkerInfoActivity.onAdminRoleClick, so the listener holds no logic of its own.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvano.sfshipper.module.worker.WorkerInfoActivity;

public final class WorkerClickListener implements View.OnClickListener {
    public final WorkerInfoActivity activity;
    /**
     * The array is kept by reference, so any writes to it by the activity or the handler are seen
     * on the next click.
     */
    public final int[] indices;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;

    public WorkerClickListener(WorkerInfoActivity activity, int[] indices, LinearLayout leftLayout, LinearLayout rightLayout, ImageView leftIcon, ImageView rightIcon) {
        this.activity = activity;
        this.indices = indices;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    @Override
    public final void onClick(View view) {
        // The captured objects are passed in the same order they were given to the constructor,
        // with the clicked view last.
        WorkerInfoActivity.onAdminRoleClick(activity, indices, leftLayout, rightLayout, leftIcon, rightIcon, view);
    }
}
