/*
 * Connects a ReceiptDetailActivity to the views of its inflated layout. The constructor stores
 * each required view in the activity's fields and routes clicks on ShowBack and next into
 * onViewClicked. unbind nulls those fields, removes both listeners, and throws if called a second
 * time.
 */
package com.zenvano.sfshipper.module.receipt;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

public class ReceiptDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the bindings as cleared.
   */
  private ReceiptDetailActivity target;

  private View viewShowBack;

  private View viewNext;

  /**
   * Each lookup is required, so the layout must contain all listed ids. The field names differ
   * from the ids: listimg1 to listimg3 fill addReceipt1 to addReceipt3, and img1 to img3 fill
   * addCar1 to addCar3.
   */
  @UiThread
  public ReceiptDetailActivity_ViewBinding(final ReceiptDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_locaddress = Utils.findRequiredViewAsType(source, R.id.tv_locaddress, "field 'tv_locaddress'", TextView.class);
    target.addReceipt1 = Utils.findRequiredViewAsType(source, R.id.listimg1, "field 'addReceipt1'", ImageView.class);
    target.addReceipt2 = Utils.findRequiredViewAsType(source, R.id.listimg2, "field 'addReceipt2'", ImageView.class);
    target.addReceipt3 = Utils.findRequiredViewAsType(source, R.id.listimg3, "field 'addReceipt3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addCar1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'addCar1'", ImageView.class);
    target.addCar2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'addCar2'", ImageView.class);
    target.addCar3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'addCar3'", ImageView.class);
    target.lin_showother = Utils.findRequiredViewAsType(source, R.id.lin_showother, "field 'lin_showother'", LinearLayout.class);
    target.lin_showreceipt = Utils.findRequiredViewAsType(source, R.id.lin_showreceipt, "field 'lin_showreceipt'", LinearLayout.class);
  }

  /**
   * Clearing this.target first makes any later call throw. Listeners are removed so these views no
   * longer hold the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReceiptDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.tvTitle = null;
    target.tv_locaddress = null;
    target.addReceipt1 = null;
    target.addReceipt2 = null;
    target.addReceipt3 = null;
    target.next = null;
    target.addCar1 = null;
    target.addCar2 = null;
    target.addCar3 = null;
    target.lin_showother = null;
    target.lin_showreceipt = null;

    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
