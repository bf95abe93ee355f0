/*
 * Connects the @BindView fields of DiscussDetailActivity and its back-button click to views found
 * under the given root, and clears them again on unbind. The constructor must run before the
 * activity uses those fields. After unbind the fields are null, and a second unbind throws.
 */
package com.zenvano.sfshipper.module.discuss;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvano.sfshipper.R;

public class DiscussDetailActivity_ViewBinding implements Unbinder {
  private DiscussDetailActivity target;

  /**
   * Held so that unbind can remove the click listener it installs.
   */
  private View backView;

  @UiThread
  public DiscussDetailActivity_ViewBinding(final DiscussDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.toolbar_left, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.toolbar_left, "field 'ShowBack'", RelativeLayout.class);
    backView = view;
    // Debounced, so clicks arriving in quick succession after the first are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussDetailActivity target = this.target;
    // Because target is cleared just below, a repeated call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.recycler_view = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
