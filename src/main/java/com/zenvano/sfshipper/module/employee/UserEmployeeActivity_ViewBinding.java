/*
 * ButterKnife binding for UserEmployeeActivity. The constructor fills the four view fields and
 * attaches debounced click listeners to ShowBack and tv_next, which forward to onViewClicked.
 * unbind clears the fields and listeners, and may run only once.
 */
package com.zenvano.sfshipper.module.employee;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

public class UserEmployeeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind so that a second unbind can be detected.
   */
  private UserEmployeeActivity target;

  private View showBackView;

  private View nextView;

  @UiThread
  public UserEmployeeActivity_ViewBinding(final UserEmployeeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The radio buttons get no listener; their checked state is only read when tv_next is clicked.
    target.radiod3 = Utils.findRequiredViewAsType(source, R.id.radiod3, "field 'radiod3'", RadioButton.class);
    target.radiod2 = Utils.findRequiredViewAsType(source, R.id.radiod2, "field 'radiod2'", RadioButton.class);
    // tv_next has no activity field; it is kept only in nextView so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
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
    UserEmployeeActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.tvTitle = null;
    target.radiod3 = null;
    target.radiod2 = null;

    // Detaching the listeners releases their captured reference to the activity.
    showBackView.setOnClickListener(null);
    showBackView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
