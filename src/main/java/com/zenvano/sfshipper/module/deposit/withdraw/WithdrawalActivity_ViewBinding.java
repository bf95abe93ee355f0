/*
 * Connects WithdrawalActivity's annotated fields and its onViewClicked handler to the views of an
 * inflated layout, following ButterKnife's binding pattern. The constructor looks up each id in
 * source, and the Utils.findRequired calls throw if a view is missing or has the wrong type. It
 * stores each view on the target and gives every clickable view a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind reverses this: it nulls the target's fields, removes the
 * listeners and drops its own view references, and a second call throws IllegalStateException.
 */
package com.zenvano.sfshipper.module.deposit.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  /**
   * Clickable views are kept here, apart from the target's fields, so unbind can detach their
   * listeners after those fields are nulled. For tv_withdraw this is the only reference, since the
   * activity has no field for it.
   */
  private View viewShowBack;

  private View viewAllopen;

  private View viewWithdraw;

  private View viewShowdelmoney;

  private View viewShowPaystate;

  private View viewShowtip;

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable has been posted on the
    // main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_paystate, "field 'tv_show_paystate' and method 'onViewClicked'");
    target.tv_show_paystate = Utils.castView(view, R.id.tv_show_paystate, "field 'tv_show_paystate'", TextView.class);
    viewShowPaystate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_showtip, "field 'tv_showtip' and method 'onViewClicked'");
    target.tv_showtip = Utils.castView(view, R.id.tv_showtip, "field 'tv_showtip'", TextView.class);
    viewShowtip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allopen, "field 'tv_allopen' and method 'onViewClicked'");
    target.tv_allopen = Utils.castView(view, R.id.tv_allopen, "field 'tv_allopen'", TextView.class);
    viewAllopen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_tips_money = Utils.findRequiredViewAsType(source, R.id.tv_tips_money, "field 'tv_tips_money'", TextView.class);
    // The layout id et_money is bound to the field ed_money; the description string names the
    // field for the error message.
    target.ed_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'ed_money'", EditText.class);
    target.tv_tips_time = Utils.findRequiredViewAsType(source, R.id.tv_tips_time, "field 'tv_tips_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_showdelmoney, "field 'iv_showdelmoney' and method 'onViewClicked'");
    target.iv_showdelmoney = Utils.castView(view, R.id.iv_showdelmoney, "field 'iv_showdelmoney'", ImageView.class);
    viewShowdelmoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_withdraw is wired only to the click handler, with no target field assigned.
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
    viewWithdraw = view;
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
    WithdrawalActivity target = this.target;
    // Clearing target first makes a repeat call fail here instead of working on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ShowBack = null;
    target.tv_tip = null;
    target.tv_show_paystate = null;
    target.tv_showtip = null;
    target.tv_allopen = null;
    target.tv_tips_money = null;
    target.ed_money = null;
    target.tv_tips_time = null;
    target.iv_showdelmoney = null;

    // Removing the listeners leaves the views without the anonymous listeners that hold the
    // activity as target.
    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
    viewShowPaystate.setOnClickListener(null);
    viewShowPaystate = null;
    viewShowtip.setOnClickListener(null);
    viewShowtip = null;
    viewAllopen.setOnClickListener(null);
    viewAllopen = null;
    viewShowdelmoney.setOnClickListener(null);
    viewShowdelmoney = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
  }
}
