/*
 * Binds the settings screen's layout views to fields on a SettingActivity and routes their clicks
 * to that activity, then undoes both on request. The constructor looks up each view by resource id
 * inside the given source view, assigns it to the matching activity field, and gives the clickable
 * ones a debouncing listener that calls target.onViewClicked with the clicked view. References to
 * the 11 clickable views are kept here so that unbind can detach their listeners. unbind may run
 * only once, after which the activity's 13 bound fields are null.
 */
package com.zenvano.sfshipper.module.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.zenvano.sfshipper.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private SettingActivity target;

  /**
   * Each of these view fields holds one clickable view for the sole purpose of letting unbind
   * remove its listener.
   */
  private View viewShowBack;

  private View viewIvHead;

  private View viewTvInvitationCode;

  private View viewLlInvitationCodeRight;

  private View viewLlIdentityInfo;

  private View viewLlCompanyInfo;

  private View viewChangePassword;

  private View viewSignOut;

  private View viewHolidayApply;

  private View viewFeedback;

  private View viewClearCache;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched first and cast second so the same object serves as the activity field
    // and as the click target; the quoted description only feeds the error message when the lookup
    // or cast fails.
    view = Utils.findRequiredView(source, R.id.show_back, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.show_back, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    // Every listener in this constructor sends its clicks to the single onViewClicked method, so
    // that method has to tell the source apart by the clicked view, for example by its id; the
    // debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept in this
    // class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_phoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tv_phoneNum'", TextView.class);
    target.tv_is_password = Utils.findRequiredViewAsType(source, R.id.tv_is_password, "field 'tv_is_password'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invitation_code, "field 'tv_invitation_code' and method 'onViewClicked'");
    target.tv_invitation_code = Utils.castView(view, R.id.tv_invitation_code, "field 'tv_invitation_code'", TextView.class);
    viewTvInvitationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invitation_code_right, "field 'll_invitation_code_right' and method 'onViewClicked'");
    target.ll_invitation_code_right = Utils.castView(view, R.id.ll_invitation_code_right, "field 'll_invitation_code_right'", LinearLayout.class);
    viewLlInvitationCodeRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_identity_info = Utils.findRequiredViewAsType(source, R.id.tv_identity_info, "field 'tv_identity_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_identity_info, "field 'll_identity_info' and method 'onViewClicked'");
    target.ll_identity_info = Utils.castView(view, R.id.ll_identity_info, "field 'll_identity_info'", LinearLayout.class);
    viewLlIdentityInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_identity_right = Utils.findRequiredViewAsType(source, R.id.ll_identity_right, "field 'll_identity_right'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_company_info, "field 'll_company_info' and method 'onViewClicked'");
    target.ll_company_info = Utils.castView(view, R.id.ll_company_info, "field 'll_company_info'", LinearLayout.class);
    viewLlCompanyInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, each view gets only a click listener and no activity field, so it can be
    // reached only through the reference stored here.
    view = Utils.findRequiredView(source, R.id.ll_password_info, "method 'onViewClicked'");
    viewChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit_mine, "method 'onViewClicked'");
    viewSignOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone_info, "method 'onViewClicked'");
    viewHolidayApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nickname_info, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    viewClearCache = view;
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
    SettingActivity target = this.target;
    // A second call fails fast instead of running into the listener fields that were already
    // nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so any later call to unbind sees null and throws.
    this.target = null;

    // Drops the activity's references to the bound views; after this, activity code that touches
    // these fields gets null.
    target.ShowBack = null;
    target.tvTitle = null;
    target.iv_head = null;
    target.tv_nickname = null;
    target.tv_company = null;
    target.tv_phoneNum = null;
    target.tv_is_password = null;
    target.tv_invitation_code = null;
    target.ll_invitation_code_right = null;
    target.tv_identity_info = null;
    target.ll_identity_info = null;
    target.ll_identity_right = null;
    target.ll_company_info = null;

    // Each anonymous listener captures the activity, so removing it stops the view from keeping
    // the activity reachable once the bindings are cleared.
    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvInvitationCode.setOnClickListener(null);
    viewTvInvitationCode = null;
    viewLlInvitationCodeRight.setOnClickListener(null);
    viewLlInvitationCodeRight = null;
    viewLlIdentityInfo.setOnClickListener(null);
    viewLlIdentityInfo = null;
    viewLlCompanyInfo.setOnClickListener(null);
    viewLlCompanyInfo = null;
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewSignOut.setOnClickListener(null);
    viewSignOut = null;
    viewHolidayApply.setOnClickListener(null);
    viewHolidayApply = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
  }
}
