/*
 * Connects DepositBillActivity's annotated fields to the views under a root view and sends clicks
 * on tv_status and ShowBack to its onViewClicked. The two clickable views are kept in fields so
 * that unbind can clear their listeners. unbind nulls every view field, detaches both listeners,
 * and throws if the binding was already released.
 */
package com.zenvano.sfshipper.module.deposit.bill;

import android.view.View;
import android.widget.LinearLayout;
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

public class DepositBillActivity_ViewBinding implements Unbinder {
  private DepositBillActivity target;

  private View viewShowBack;

  private View viewStatus;

  @UiThread
  public DepositBillActivity_ViewBinding(final DepositBillActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tv_status is found as a plain View because it is both the LinearLayout field and the click
    // source for the status dialog.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'onViewClicked'");
    target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", LinearLayout.class);
    viewStatus = view;
    // Debounced, so a quick double tap on the status row calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A missing id or a view of another type throws here with an exception naming the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_strstatus = Utils.findRequiredViewAsType(source, R.id.tv_strstatus, "field 'tv_strstatus'", TextView.class);
    target.tv_strstatusid = Utils.findRequiredViewAsType(source, R.id.tv_strstatusid, "field 'tv_strstatusid'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositBillActivity target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tv_status = null;
    target.ShowBack = null;
    target.refreshLayout = null;
    target.recycler_view = null;
    target.tv_strstatus = null;
    target.tv_strstatusid = null;
    target.tv_right = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    viewStatus.setOnClickListener(null);
    viewStatus = null;
    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
  }
}
