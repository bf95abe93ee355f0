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

public class DepositBillActivity_ViewBinding implements Unbinder {
  private DepositBillActivity target;

  private View viewShowBack;

  private View viewStatus;

  @UiThread
  public DepositBillActivity_ViewBinding(final DepositBillActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131231960, "field 'tvTitle'", TextView.class);
    // tv_status is both a field and the click target that opens the status dialog, so its view is
    // kept in viewStatus for unbind.
    view = Utils.findRequiredView(source, 2131232274, "field 'tv_status' and method 'onViewClicked'");
    target.tv_status = Utils.castView(view, 2131232274, "field 'tv_status'", LinearLayout.class);
    viewStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231939, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, 2131231939, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131231751, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, 2131231747, "field 'recycler_view'", RecyclerView.class);
    target.tv_strstatus = Utils.findRequiredViewAsType(source, 2131232287, "field 'tv_strstatus'", TextView.class);
    target.tv_strstatusid = Utils.findRequiredViewAsType(source, 2131232288, "field 'tv_strstatusid'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, 2131232223, "field 'tv_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositBillActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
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

    // Both click listeners are removed so the views no longer reference the activity.
    viewStatus.setOnClickListener(null);
    viewStatus = null;
    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
  }
}
