/*
 * Binds PdfviewActivity's back control, title and PDF views, and routes back clicks to
 * onViewClicked through a debouncing listener. unbind may run only once: it nulls the three fields
 * and removes the listener, and a second call throws IllegalStateException.
 */
package com.zenvano.sfshipper.module.webview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.util.PDFView;

public class PdfviewActivity_ViewBinding implements Unbinder {
  private PdfviewActivity target;

  private View showBackView;

  @UiThread
  public PdfviewActivity_ViewBinding(final PdfviewActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both as the ShowBack field, after a type check to RelativeLayout, and as
    // the click source kept for unbind.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.action_webkit = Utils.findRequiredViewAsType(source, R.id.action_webkit, "field 'action_webkit'", PDFView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.tvTitle = null;
    target.action_webkit = null;

    showBackView.setOnClickListener(null);
    showBackView = null;
  }
}
