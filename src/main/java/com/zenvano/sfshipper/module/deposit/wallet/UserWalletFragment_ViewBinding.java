/*
 * Connects UserWalletFragment to its layout. The constructor stores eight views found by ID in the
 * fragment's fields. It wires three views, the statement link, the withdraw button and the
 * transfer button, to onViewClicked through debounced listeners. unbind nulls every field and
 * listener it set, and a second call throws.
 */
package com.zenvano.sfshipper.module.deposit.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvano.sfshipper.R;

public class UserWalletFragment_ViewBinding implements Unbinder {
  private UserWalletFragment target;

  private View fundBillView;

  private View actionView;

  private View walletActionView;

  @UiThread
  public UserWalletFragment_ViewBinding(final UserWalletFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing from the layout, so a layout change that drops one
    // of these views fails at binding time rather than later at first use.
    target.ll_frozen_list = Utils.findRequiredViewAsType(source, R.id.ll_frozen_list, "field 'll_frozen_list'", LinearLayout.class);
    target.lin_wallet_hint = Utils.findRequiredViewAsType(source, R.id.lin_wallet_hint, "field 'lin_wallet_hint'", LinearLayout.class);
    target.rv_frozen_list = Utils.findRequiredViewAsType(source, R.id.rv_frozen_list, "field 'rv_frozen_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_frozenAmount = Utils.findRequiredViewAsType(source, R.id.tv_frozen_amount, "field 'tv_frozenAmount'", TextView.class);
    target.tv_frozen_hint = Utils.findRequiredViewAsType(source, R.id.tv_frozen_hint, "field 'tv_frozen_hint'", TextView.class);
    target.tv_wallet_hint = Utils.findRequiredViewAsType(source, R.id.tv_wallet_hint, "field 'tv_wallet_hint'", TextView.class);
    // The three click views are kept in fields only so that unbind can remove their listeners;
    // they are not written into the fragment.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    fundBillView = view;
    // A second tap that lands before the first has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transfer, "method 'onViewClicked'");
    walletActionView = view;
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
    UserWalletFragment target = this.target;
    // Nulling target before anything else makes a repeated unbind throw instead of running on
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_frozen_list = null;
    target.lin_wallet_hint = null;
    target.rv_frozen_list = null;
    target.refreshLayout = null;
    target.tv_money = null;
    target.tv_frozenAmount = null;
    target.tv_frozen_hint = null;
    target.tv_wallet_hint = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    fundBillView.setOnClickListener(null);
    fundBillView = null;
    actionView.setOnClickListener(null);
    actionView = null;
    walletActionView.setOnClickListener(null);
    walletActionView = null;
  }
}
