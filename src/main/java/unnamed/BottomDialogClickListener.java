/*
 * Click handler that carries two layouts, two images and an activity. On each click it passes
 * them, with the clicked view appended last, to BottomDialogUtils.handleInvoiceWayV2Click, which
 * holds all the handling logic.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenvano.sfshipper.util.BottomDialogUtils;

public final class BottomDialogClickListener implements View.OnClickListener {
    public final LinearLayout firstLayout;
    public final Activity activity;
    public final LinearLayout secondLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;

    public BottomDialogClickListener(LinearLayout firstLayout, Activity activity, LinearLayout secondLayout, ImageView firstImage, ImageView secondImage) {
        this.firstLayout = firstLayout;
        this.activity = activity;
        this.secondLayout = secondLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }

    /**
     * The fields are final and set once at construction, so every click reuses the same views.
     * Only the clicked view changes from call to call.
     */
    @Override
    public final void onClick(View view) {
        BottomDialogUtils.handleInvoiceWayV2Click(this.firstLayout, this.activity, this.secondLayout, this.firstImage, this.secondImage, view);
    }
}
