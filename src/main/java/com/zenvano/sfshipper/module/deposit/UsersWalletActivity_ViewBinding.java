/*
 * Connects UsersWalletActivity to its layout: each field is looked up by id in the source view and
 * cast to its declared type. Five views get debouncing click listeners that forward to
 * onViewClicked. The clickable views are also held here so unbind can detach their listeners;
 * unbind then nulls every bound field on the activity and may be called only once.
 */
package com.zenvano.sfshipper.module.deposit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvano.sfshipper.R;

public class UsersWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings were already
   * released.
   */
  private UsersWalletActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  private View showBackView;

  private View rightView;

  private View finishView;

  private View bankView;

  private View billView;

  @UiThread
  public UsersWalletActivity_ViewBinding(final UsersWalletActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing from the layout or the view has the
    // wrong type, so layout and field types must agree.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ShowBack, tv_right and tv_finish are both stored on the activity and given click listeners,
    // hence the separate find and cast steps; the message names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    // The debouncing listener drops a click that follows another too closely, so rapid taps do not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onViewClicked'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_frozenAmount = Utils.findRequiredViewAsType(source, R.id.tv_frozenAmount, "field 'tv_frozenAmount'", TextView.class);
    target.tv_wallet_hint = Utils.findRequiredViewAsType(source, R.id.tv_wallet_hint, "field 'tv_wallet_hint'", TextView.class);
    target.tv_frozen_hint = Utils.findRequiredViewAsType(source, R.id.tv_frozen_hint, "field 'tv_frozen_hint'", TextView.class);
    target.rv_frozen_list = Utils.findRequiredViewAsType(source, R.id.rv_frozen_list, "field 'rv_frozen_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ll_frozen_list = Utils.findRequiredViewAsType(source, R.id.ll_frozen_list, "field 'll_frozen_list'", LinearLayout.class);
    // et_bank and tv_bill have no activity field: only their listeners are set, and the views are
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.et_bank, "method 'onViewClicked'");
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bill, "method 'onViewClicked'");
    billView = view;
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
    UsersWalletActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to views of the discarded layout.
    target.toolbar = null;
    target.tvTitle = null;
    target.ShowBack = null;
    target.tv_right = null;
    target.tv_money = null;
    target.tv_finish = null;
    target.tv_frozenAmount = null;
    target.tv_wallet_hint = null;
    target.tv_frozen_hint = null;
    target.rv_frozen_list = null;
    target.refreshLayout = null;
    target.ll_frozen_list = null;

    // Removing the listeners drops each view's reference back to the target through its anonymous
    // listener.
    showBackView.setOnClickListener(null);
    showBackView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    bankView.setOnClickListener(null);
    bankView = null;
    billView.setOnClickListener(null);
    billView = null;
  }
}
