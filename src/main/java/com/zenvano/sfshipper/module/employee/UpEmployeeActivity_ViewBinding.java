/*
 * ButterKnife binding for UpEmployeeActivity. The constructor looks up every annotated view in
 * source, casts it and stores it in the activity's fields. On the four clickable views it sets
 * listeners that forward to onViewClicked. unbind undoes all of this once: it clears the fields
 * and detaches the listeners.
 */
package com.zenvano.sfshipper.module.employee;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

public class UpEmployeeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already cleared.
   */
  private UpEmployeeActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View showBackView;

  private View option1View;

  private View option2View;

  private View nextView;

  @UiThread
  public UpEmployeeActivity_ViewBinding(final UpEmployeeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_option1, "field 'rl_option1' and method 'onViewClicked'");
    target.rl_option1 = Utils.castView(view, R.id.rl_option1, "field 'rl_option1'", RelativeLayout.class);
    option1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_option2, "field 'rl_option2' and method 'onViewClicked'");
    target.rl_option2 = Utils.castView(view, R.id.rl_option2, "field 'rl_option2'", RelativeLayout.class);
    option2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lin_fayan = Utils.findRequiredViewAsType(source, R.id.lin_fayan, "field 'lin_fayan'", LinearLayout.class);
    target.lin_shouquan = Utils.findRequiredViewAsType(source, R.id.lin_shouquan, "field 'lin_shouquan'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv2str = Utils.findRequiredViewAsType(source, R.id.tv2str, "field 'tv2str'", TextView.class);
    target.tv1str = Utils.findRequiredViewAsType(source, R.id.tv1str, "field 'tv1str'", TextView.class);
    // btn_next has no field in the activity, so its view is held only in nextView for later
    // unbinding.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so its view fields can still be
    // cleared below.
    UpEmployeeActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.tvTitle = null;
    target.rl_option1 = null;
    target.rl_option2 = null;
    target.lin_fayan = null;
    target.lin_shouquan = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv2str = null;
    target.tv1str = null;

    // Removing the listeners drops their captured reference to the activity.
    showBackView.setOnClickListener(null);
    showBackView = null;
    option1View.setOnClickListener(null);
    option1View = null;
    option2View.setOnClickListener(null);
    option2View = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
