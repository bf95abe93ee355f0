/*
 * Binds TransferAccountsActivity's views. The constructor looks up each id in source, casts the
 * view to the field's type and stores it in the target. Three of the views get one shared click
 * listener that forwards to target.onViewClicked. unbind() reverses this once, nulling every field
 * and removing the listeners, and throws if it is called a second time.
 */
package com.zenvano.sfshipper.module.deposit.transfer;

import android.view.View;
import android.widget.Button;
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
import com.zenvano.sfshipper.util.DeplayInputCharacterLenghtEditText;

public class TransferAccountsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); null means the bindings are already gone.
   */
  private TransferAccountsActivity target;

  /**
   * The clickable views are kept here only so unbind() can remove their listeners.
   */
  private View viewShowBack;

  private View viewShowdelmoney;

  private View viewFinish;

  @UiThread
  public TransferAccountsActivity_ViewBinding(final TransferAccountsActivity target, View source) {
    this.target = target;

    View view;
    // One listener for all three views, and onViewClicked receives the clicked View.
    // DebouncingOnClickListener ignores a click that follows another too quickly.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    };
    // findRequiredView throws IllegalStateException, naming this field and method, when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    // castView checks the type, so a layout that turns this view into another class fails here,
    // not later.
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    view.setOnClickListener(click);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.iv_tx = Utils.findRequiredViewAsType(source, R.id.iv_tx, "field 'iv_tx'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_role = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tv_role'", TextView.class);
    target.tv_carnumber = Utils.findRequiredViewAsType(source, R.id.tv_carnumber, "field 'tv_carnumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btn_finish' and method 'onViewClicked'");
    target.btn_finish = Utils.castView(view, R.id.btn_finish, "field 'btn_finish'", Button.class);
    viewFinish = view;
    view.setOnClickListener(click);
    // The view at ed_remark must be this custom EditText class or a subclass of it.
    target.ed_remark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'ed_remark'", DeplayInputCharacterLenghtEditText.class);
    target.ed_money = Utils.findRequiredViewAsType(source, R.id.ed_money, "field 'ed_money'", EditText.class);
    target.tv_showmoney = Utils.findRequiredViewAsType(source, R.id.tv_showmoney, "field 'tv_showmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_showdelmoney, "field 'iv_showdelmoney' and method 'onViewClicked'");
    target.iv_showdelmoney = Utils.castView(view, R.id.iv_showdelmoney, "field 'iv_showdelmoney'", ImageView.class);
    viewShowdelmoney = view;
    view.setOnClickListener(click);
    target.tv_tips_money = Utils.findRequiredViewAsType(source, R.id.tv_tips_money, "field 'tv_tips_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransferAccountsActivity target = this.target;
    // Guards against a second unbind(): the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.tvTitle = null;
    target.iv_tx = null;
    target.tv_name = null;
    target.tv_role = null;
    target.tv_carnumber = null;
    target.btn_finish = null;
    target.ed_remark = null;
    target.ed_money = null;
    target.tv_showmoney = null;
    target.iv_showdelmoney = null;
    target.tv_tips_money = null;

    // Removing the listeners drops each view's reference to the listener, which holds the
    // activity.
    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewShowdelmoney.setOnClickListener(null);
    viewShowdelmoney = null;
  }
}
