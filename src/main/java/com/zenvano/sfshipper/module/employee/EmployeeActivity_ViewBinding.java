/*
 * Wires EmployeeActivity's layout to its fields and click handler. The constructor looks up each
 * required view by id and casts it into the activity's package-private fields. It attaches a
 * DebouncingOnClickListener to ShowBack, next and tijiao, and each listener forwards to
 * onViewClicked. Those three views are kept in fields here so that unbind can detach their
 * listeners. unbind nulls everything and works only once.
 */
package com.zenvano.sfshipper.module.employee;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

public class EmployeeActivity_ViewBinding implements Unbinder {
  private EmployeeActivity target;

  private View viewShowBack;

  private View viewNext;

  private View viewSubmit;

  @UiThread
  public EmployeeActivity_ViewBinding(final EmployeeActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws if the id is absent from source, so the layout must contain
    // every bound id.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.radiod3 = Utils.findRequiredViewAsType(source, R.id.radiod3, "field 'radiod3'", RadioButton.class);
    target.radiod1 = Utils.findRequiredViewAsType(source, R.id.radiod1, "field 'radiod1'", RadioButton.class);
    target.radiod2 = Utils.findRequiredViewAsType(source, R.id.radiod2, "field 'radiod2'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is bound for tijiao, because the activity reads the radio buttons rather
    // than this button.
    view = Utils.findRequiredView(source, R.id.tijiao, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeActivity target = this.target;
    // this.target is cleared just below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
    target.ShowBack = null;
    target.tvTitle = null;
    target.radiod3 = null;
    target.radiod1 = null;
    target.radiod2 = null;
    target.next = null;

    // Removing the listeners stops the released views from calling back into the activity.
    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
