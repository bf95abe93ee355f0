// Stand-in for Android-PickerView: a Dialog whose content container holds the picker layout.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class BasePickerView {

    protected final Context context;
    protected ViewGroup contentContainer;
    private Dialog mDialog;

    public BasePickerView(Context context) {
        this.context = context;
    }

    protected void initViews(boolean outSideCancelable) {
        FrameLayout dialogView = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        dialogView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(dialogView);
        mDialog.setCancelable(outSideCancelable);
        if (outSideCancelable) dialogView.setOnClickListener(v -> dismiss());
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * This stub builds a Dialog in every case, so once initViews has run this is never null; in
     * Android-PickerView it stays null unless the picker was set up with isDialog(true).
     */
    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
