/*
 * Binds InvitationCodeActivity's fields to views in its layout and sends clicks on four views to
 * its onViewClicked, matching the IDs that method switches on. Four fields are filled on the
 * activity. Of the clickable views, tv_copy_code and save_qr_code_to_local get listeners only,
 * with no activity field. Each clickable view is kept here so unbind can remove its listener, and
 * unbind may be called only once.
 */
package com.zenvano.sfshipper.module.setting.info;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

public class InvitationCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind. A null value means the bindings were
   * already cleared.
   */
  private InvitationCodeActivity target;

  private View showBackView;

  private View invitationCodeView;

  private View copyCodeView;

  private View saveQrCodeView;

  @UiThread
  public InvitationCodeActivity_ViewBinding(final InvitationCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    // This view is both a field and a click target, so tapping the code text reaches the same
    // handler branch as the copy button.
    view = Utils.findRequiredView(source, R.id.tv_invitation_code, "field 'tv_invitation_code' and method 'onViewClicked'");
    target.tv_invitation_code = Utils.castView(view, R.id.tv_invitation_code, "field 'tv_invitation_code'", TextView.class);
    invitationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because no field is bound for this view. The View is
    // kept solely so its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.tv_copy_code, "method 'onViewClicked'");
    copyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_qr_code_to_local, "method 'onViewClicked'");
    saveQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationCodeActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.tvTitle = null;
    target.iv_qr_code = null;
    target.tv_invitation_code = null;

    // Clearing the listeners drops the anonymous listeners that capture the activity, so the views
    // no longer keep it reachable.
    showBackView.setOnClickListener(null);
    showBackView = null;
    invitationCodeView.setOnClickListener(null);
    invitationCodeView = null;
    copyCodeView.setOnClickListener(null);
    copyCodeView = null;
    saveQrCodeView.setOnClickListener(null);
    saveQrCodeView = null;
  }
}
