/*
 * Binds LegalFaceSmsActivity's views. The constructor resolves each required id in source into the
 * activity's fields. It hooks a DebouncingOnClickListener onto ShowBack, btn_send_verify,
 * addIdFront and addIdBack, and each one forwards to onViewClicked, which switches on the view id.
 * Those four views are also held here so that unbind can remove their listeners after nulling the
 * activity's fields. A missing id or a view of the wrong class stops binding with an exception
 * from Utils, so the layout must define each id with a matching type. unbind works once; a second
 * call throws IllegalStateException.
 */
package com.zenvano.sfshipper.module.employee;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

public class LegalFaceSmsActivity_ViewBinding implements Unbinder {
  /**
   * The only link back to the activity. Setting it to null in unbind also marks the bindings as
   * cleared.
   */
  private LegalFaceSmsActivity target;

  private View viewShowBack;

  private View viewSendVerify;

  private View viewAddIdFront;

  private View viewAddIdBack;

  @UiThread
  public LegalFaceSmsActivity_ViewBinding(final LegalFaceSmsActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when the id cannot be found.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_haveidcard is bound as a plain View, so no type check is made.
    target.view_haveidcard = Utils.findRequiredView(source, R.id.view_haveidcard, "field 'view_haveidcard'");
    target.lin_haveidcard = Utils.findRequiredViewAsType(source, R.id.lin_haveidcard, "field 'lin_haveidcard'", LinearLayout.class);
    target.lin_upidcard = Utils.findRequiredViewAsType(source, R.id.lin_upidcard, "field 'lin_upidcard'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // et_phone and Et_phone are separate ids that differ only in case, and each is bound on its
    // own.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_verify, "field 'btn_send_verify' and method 'onViewClicked'");
    target.btn_send_verify = Utils.castView(view, R.id.btn_send_verify, "field 'btn_send_verify'", Button.class);
    viewSendVerify = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it. This
    // comes on top of the activity's own XUtil.isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bg2 = Utils.findRequiredViewAsType(source, R.id.bg2, "field 'bg2'", RelativeLayout.class);
    target.bg1 = Utils.findRequiredViewAsType(source, R.id.bg1, "field 'bg1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.addIdFront, "field 'addIdFront' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it.
    target.addIdFront = Utils.castView(view, R.id.addIdFront, "field 'addIdFront'", ImageView.class);
    viewAddIdFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIdBack, "field 'addIdBack' and method 'onViewClicked'");
    target.addIdBack = Utils.castView(view, R.id.addIdBack, "field 'addIdBack'", ImageView.class);
    viewAddIdBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no listener, looked up and typed in one call.
    target.iv_change2 = Utils.findRequiredViewAsType(source, R.id.iv_change2, "field 'iv_change2'", TextView.class);
    target.Et_Name = Utils.findRequiredViewAsType(source, R.id.Et_Name, "field 'Et_Name'", EditText.class);
    target.Et_CardNum = Utils.findRequiredViewAsType(source, R.id.Et_CardNum, "field 'Et_CardNum'", EditText.class);
    target.Et_phone = Utils.findRequiredViewAsType(source, R.id.Et_phone, "field 'Et_phone'", EditText.class);
    target.tv_tip_content = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tv_tip_content'", TextView.class);
    target.iv_change1 = Utils.findRequiredViewAsType(source, R.id.iv_change1, "field 'iv_change1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalFaceSmsActivity target = this.target;
    // this.target is nulled just below, so a repeated unbind fails here instead of touching freed
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's references to the layout.
    target.ShowBack = null;
    target.view_haveidcard = null;
    target.lin_haveidcard = null;
    target.lin_upidcard = null;
    target.tvTitle = null;
    target.et_phone = null;
    target.btn_send_verify = null;
    target.bg2 = null;
    target.bg1 = null;
    target.addIdFront = null;
    target.addIdBack = null;
    target.iv_change2 = null;
    target.Et_Name = null;
    target.Et_CardNum = null;
    target.Et_phone = null;
    target.tv_tip_content = null;
    target.iv_change1 = null;

    // Each listener is detached before its field is dropped, so the views stop calling into the
    // activity.
    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
    viewSendVerify.setOnClickListener(null);
    viewSendVerify = null;
    viewAddIdFront.setOnClickListener(null);
    viewAddIdFront = null;
    viewAddIdBack.setOnClickListener(null);
    viewAddIdBack = null;
  }
}
