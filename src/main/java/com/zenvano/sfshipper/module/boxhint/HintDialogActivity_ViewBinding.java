/*
 * Wires the hint screen's layout to its fields and click handler. The constructor looks up each
 * required view by id, stores it on the activity, and attaches click listeners that all forward to
 * onViewClicked. unbind reverses this by clearing the activity's fields and removing the
 * listeners, and it may run only once.
 */
package com.zenvano.sfshipper.module.boxhint;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

public class HintDialogActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the bindings as cleared.
   */
  private HintDialogActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View showBackView;

  private View passwordFinishView;

  private View nextView;

  @UiThread
  public HintDialogActivity_ViewBinding(final HintDialogActivity target, View source) {
    this.target = target;

    View view;
    // The description text is what the lookup reports if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    // A debouncing listener drops repeated taps that come in quick succession, so finish or
    // setResult is not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_passwordfinish, "field 'tv_passwordfinish' and method 'onViewClicked'");
    target.tv_passwordfinish = Utils.castView(view, R.id.tv_passwordfinish, "field 'tv_passwordfinish'", Button.class);
    passwordFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.passwordok = Utils.findRequiredViewAsType(source, R.id.passwordok, "field 'passwordok'", LinearLayout.class);
    target.roleok = Utils.findRequiredViewAsType(source, R.id.roleok, "field 'roleok'", LinearLayout.class);
    target.tv_hintbody = Utils.findRequiredViewAsType(source, R.id.tv_hintbody, "field 'tv_hintbody'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The next view is only needed for its click, so no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HintDialogActivity target = this.target;
    // A second call fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.tvTitle = null;
    target.tv_passwordfinish = null;
    target.passwordok = null;
    target.roleok = null;
    target.tv_hintbody = null;
    target.tv_title = null;

    // Removing the listeners stops these views from referencing the activity.
    showBackView.setOnClickListener(null);
    showBackView = null;
    passwordFinishView.setOnClickListener(null);
    passwordFinishView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
