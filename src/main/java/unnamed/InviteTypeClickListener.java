/*
 * Built once with the activity, a shared int array and the admin and business rows, each with its
 * layout, text and icon. Every click hands all of them, together with the clicked view, to a
 * static method on the worker list screen. All fields are final and public, so the listener always
 * acts on the views it was built with.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvano.sfshipper.module.worker.WorkerListActivity;

/**
 * Forwards its constructor arguments, plus the clicked view, to WorkerListActivity.selectAdminType.
 */
public final class InviteTypeClickListener implements View.OnClickListener {
    public final WorkerListActivity activity;
    /**
     * The array reference is shared with whoever built the listener, so an element written through
     * it by either side is seen by both.
     */
    public final int[] type;
    public final LinearLayout adminLayout;
    public final LinearLayout businessLayout;
    public final TextView adminText;
    public final TextView businessText;
    public final ImageView adminIcon;
    public final ImageView businessIcon;

    public InviteTypeClickListener(WorkerListActivity activity, int[] type, LinearLayout adminLayout, LinearLayout businessLayout, TextView adminText, TextView businessText, ImageView adminIcon, ImageView businessIcon) {
        this.activity = activity;
        this.type = type;
        this.adminLayout = adminLayout;
        this.businessLayout = businessLayout;
        this.adminText = adminText;
        this.businessText = businessText;
        this.adminIcon = adminIcon;
        this.businessIcon = businessIcon;
    }

    @Override
    public final void onClick(View view) {
        // The fields go out in constructor order with the clicked view last; keep this order
        // aligned with the parameters of selectAdminType.
        WorkerListActivity.selectAdminType(activity, type, adminLayout, businessLayout, adminText, businessText, adminIcon, businessIcon, view);
    }
}
