/*
 * Wires a VoucherActivity to its inflated layout. The constructor looks up thirteen views by
 * resource ID and stores each in a field of the activity. Clicks on five of those views are routed
 * to the activity's single onViewClicked handler. Those five views are also kept in this object's
 * own fields so that unbind can detach their listeners later. Construction runs on the UI thread
 * once the layout exists, and unbind may be called only once; after it, the activity's view fields
 * are null.
 */
package com.zenvano.sfshipper.module.upIoad;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import com.zenvano.sfshipper.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VoucherActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which is how a second unbind call is detected.
   */
  private VoucherActivity activity;

  /**
   * These clickable views are kept only so unbind can remove the listeners attached to them; the
   * activity's own fields are cleared separately.
   */
  private View showBackView;

  private View upImgView;

  private View nextView;

  private View changeView1;

  private View idFrontView;

  @UiThread
  public VoucherActivity_ViewBinding(VoucherActivity activity, View view) {
    this.activity = activity;
    // findRequiredView throws with the given description if the ID is absent from the layout, so a
    // layout missing this view fails here instead of causing a later NullPointerException;
    // castView likewise fails if the view is not a RelativeLayout.
    View showBackView = Utils.findRequiredView(view, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    activity.ShowBack = Utils.castView(showBackView, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    this.showBackView = showBackView;
    // The debouncing listener ignores further clicks until it re-enables, so a quick double tap
    // calls onViewClicked once; the shared handler receives the clicked view and must tell the
    // five sources apart by their IDs.
    showBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // Views without click handlers are found and cast in one step.
    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.title_bar_back, "field 'toolbar'", Toolbar.class);
    activity.tvTitle = Utils.findRequiredViewAsType(view, R.id.title_bar_center_text, "field 'tvTitle'", TextView.class);
    activity.tv_invoice_num = Utils.findRequiredViewAsType(view, R.id.tv_invoice_num, "field 'tv_invoice_num'", TextView.class);
    activity.tv_invoice_name = Utils.findRequiredViewAsType(view, R.id.tv_invoice_name, "field 'tv_invoice_name'", TextView.class);
    View upImgView = Utils.findRequiredView(view, R.id.tv_upimg, "field 'tv_upimg' and method 'onViewClicked'");
    activity.tv_upimg = Utils.castView(upImgView, R.id.tv_upimg, "field 'tv_upimg'", TextView.class);
    this.upImgView = upImgView;
    upImgView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.tv_hint = Utils.findRequiredViewAsType(view, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    activity.tv_hintstr = Utils.findRequiredViewAsType(view, R.id.tv_hintstr, "field 'tv_hintstr'", TextView.class);
    activity.tv_invoice_bank = Utils.findRequiredViewAsType(view, R.id.tv_invoice_bank, "field 'tv_invoice_bank'", TextView.class);
    View nextView = Utils.findRequiredView(view, R.id.bt_next, "field 'next' and method 'onViewClicked'");
    activity.next = Utils.castView(nextView, R.id.bt_next, "field 'next'", Button.class);
    this.nextView = nextView;
    nextView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // Resource ID change1 fills the field iv_change1, and the view is cast to TextView.
    View changeView1 = Utils.findRequiredView(view, R.id.change1, "field 'iv_change1' and method 'onViewClicked'");
    activity.iv_change1 = Utils.castView(changeView1, R.id.change1, "field 'iv_change1'", TextView.class);
    this.changeView1 = changeView1;
    changeView1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    View idFrontView = Utils.findRequiredView(view, R.id.addIdFront, "field 'addIdFront' and method 'onViewClicked'");
    activity.addIdFront = Utils.castView(idFrontView, R.id.addIdFront, "field 'addIdFront'", ImageView.class);
    this.idFrontView = idFrontView;
    idFrontView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.bg3 = Utils.findRequiredViewAsType(view, R.id.bg3, "field 'bg3'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherActivity activity = this.activity;
    // A second call finds the activity already null and throws, so each binding must be unbound
    // exactly once.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the reference before the other steps makes any later unbind throw.
    this.activity = null;
    activity.ShowBack = null;
    activity.toolbar = null;
    activity.tvTitle = null;
    activity.tv_invoice_num = null;
    activity.tv_invoice_name = null;
    activity.tv_upimg = null;
    activity.tv_hint = null;
    activity.tv_hintstr = null;
    activity.tv_invoice_bank = null;
    activity.next = null;
    activity.iv_change1 = null;
    activity.addIdFront = null;
    activity.bg3 = null;

    // Each anonymous listener holds the activity, so removing the listeners keeps views that
    // outlive the activity from keeping it reachable.
    showBackView.setOnClickListener(null);
    showBackView = null;
    upImgView.setOnClickListener(null);
    upImgView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    changeView1.setOnClickListener(null);
    changeView1 = null;
    idFrontView.setOnClickListener(null);
    idFrontView = null;
  }
}
