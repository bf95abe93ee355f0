/*
 * Binds EsignH5Activity's annotated views from an inflated layout, wires the ShowBack click, and
 * undoes both in unbind. The constructor finds each required view by id, checks its type and
 * stores it on the target; clicks pass through a debouncing listener to onViewClicked. unbind may
 * run only once: it clears the target, nulls the view fields and removes the listener, and a
 * second call throws IllegalStateException.
 */
package com.zenvano.sfshipper.module.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

public class EsignH5Activity_ViewBinding implements Unbinder {
  private EsignH5Activity target;

  /**
   * ShowBack has no field on the activity, so the view is kept here only so unbind can remove its
   * listener.
   */
  private View showBackView;

  @UiThread
  public EsignH5Activity_ViewBinding(final EsignH5Activity target, View source) {
    this.target = target;

    View view;
    target.action_webkit = Utils.findRequiredViewAsType(source, R.id.action_webkit, "field 'action_webkit'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The message names the click method so that a missing ShowBack view is reported against
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ShowBack, "method 'onViewClicked'");
    showBackView = view;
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
    EsignH5Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.action_webkit = null;
    target.tvTitle = null;
    target.ivLeft = null;
    target.toolbar = null;

    showBackView.setOnClickListener(null);
    showBackView = null;
  }
}
