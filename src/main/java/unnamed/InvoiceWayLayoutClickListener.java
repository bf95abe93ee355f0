/*
 * Holds the invoice-way dialog's three rows, two icons, the activity, a selection flag, a
 * dialog-click listener and the AlertDialog, and on each click passes them all, plus the clicked
 * view, to BottomDialogUtils.handleInvoiceWayClick.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvano.sfshipper.util.BottomDialogUtils;

public final class InvoiceWayLayoutClickListener implements View.OnClickListener {
    public final LinearLayout firstLayout;
    public final Activity activity;
    public final LinearLayout secondLayout;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final BottomDialogUtils.OnDialogClickListener listener;
    public final boolean selected;
    public final LinearLayout thirdLayout;
    public final AlertDialog dialog;

    public InvoiceWayLayoutClickListener(LinearLayout firstLayout, Activity activity, LinearLayout secondLayout, ImageView firstIcon, ImageView secondIcon, BottomDialogUtils.OnDialogClickListener listener, boolean selected, LinearLayout thirdLayout, AlertDialog dialog) {
        this.firstLayout = firstLayout;
        this.activity = activity;
        this.secondLayout = secondLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.listener = listener;
        this.selected = selected;
        this.thirdLayout = thirdLayout;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Arguments keep the constructor's order with the clicked view appended; three
        // LinearLayouts and two ImageViews share types, so a misordering would still compile.
        BottomDialogUtils.handleInvoiceWayClick(this.firstLayout, this.activity, this.secondLayout, this.firstIcon, this.secondIcon, this.listener, this.selected, this.thirdLayout, this.dialog, view);
    }
}
