/*
 * Holds five option rows with their icons, two text views, the activity, a receipt-way string and
 * a selected flag, and on each click passes them all, plus the clicked view, to
 * BottomDialogUtils.handleInvoiceWayItemClick. Every field is final and set only in the
 * constructor, so a click uses the values captured when the listener was built. A later change to
 * the caller's receipt way or selection needs a new listener.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvano.sfshipper.util.BottomDialogUtils;

public final class InvoiceOptionClickListener implements View.OnClickListener {
    public final LinearLayout firstLayout;
    public final Activity activity;
    public final ImageView firstIcon;
    public final LinearLayout secondLayout;
    public final ImageView secondIcon;
    public final TextView firstText;
    public final TextView secondText;
    public final ImageView thirdIcon;
    public final String receiptWay;
    public final LinearLayout thirdLayout;
    public final ImageView fourthIcon;
    /**
     * A primitive copy, so flipping the selection elsewhere after construction does not reach this
     * listener.
     */
    public final boolean selected;
    public final LinearLayout fourthLayout;
    public final ImageView fifthIcon;
    public final LinearLayout fifthLayout;

    public InvoiceOptionClickListener(LinearLayout firstLayout, Activity activity, ImageView firstIcon, LinearLayout secondLayout, ImageView secondIcon, TextView firstText, TextView secondText, ImageView thirdIcon, String receiptWay, LinearLayout thirdLayout, ImageView fourthIcon, boolean selected, LinearLayout fourthLayout, ImageView fifthIcon, LinearLayout fifthLayout) {
        this.firstLayout = firstLayout;
        this.activity = activity;
        this.firstIcon = firstIcon;
        this.secondLayout = secondLayout;
        this.secondIcon = secondIcon;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdIcon = thirdIcon;
        this.receiptWay = receiptWay;
        this.thirdLayout = thirdLayout;
        this.fourthIcon = fourthIcon;
        this.selected = selected;
        this.fourthLayout = fourthLayout;
        this.fifthIcon = fifthIcon;
        this.fifthLayout = fifthLayout;
    }

    @Override
    public final void onClick(View view) {
        // Arguments follow the constructor's mixed order, not grouped by type; several parameters
        // share a type, so a swap would still compile, and the order must match
        // handleInvoiceWayItemClick exactly.
        BottomDialogUtils.handleInvoiceWayItemClick(this.firstLayout, this.activity, this.firstIcon, this.secondLayout, this.secondIcon, this.firstText, this.secondText, this.thirdIcon, this.receiptWay, this.thirdLayout, this.fourthIcon, this.selected, this.fourthLayout, this.fifthIcon, this.fifthLayout, view);
    }
}
