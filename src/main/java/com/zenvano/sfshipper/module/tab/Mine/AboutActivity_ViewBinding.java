/*
 * Binds AboutActivity to its layout: the constructor looks up each required view in the source
 * view, assigns the annotated fields and attaches click listeners that forward to onViewClicked.
 * The listener views are kept in fields so that unbind can later detach them. unbind then clears
 * the activity's fields and every stored listener view. The constructor must run once before
 * unbind, and unbind may run only once.
 */
package com.zenvano.sfshipper.module.tab.Mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Each stored view exists only so unbind can remove its listener; views that only fill a field
   * are not kept.
   */
  private View showBackView;

  private View userAgreementView;

  private View thirdPartyListView;

  private View callPhoneView;

  private View contactView;

  private View privacyPolicyView;

  private View userViolationView;

  private View homePageView;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // ShowBack is both a field and a click target, so it is looked up once, cast to
    // RelativeLayout, and then given a listener.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    // The debouncing listener filters rapid repeated taps, so a double tap does not, for example,
    // open two web pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views are only assigned to fields; with no listener, nothing about them is kept
    // here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_versionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tv_versionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_userAgreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacyPolicy, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userViolation, "method 'onViewClicked'");
    userViolationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_callPhone, "method 'onViewClicked'");
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This row is wired like the others, but onViewClicked has no case for its id.
    view = Utils.findRequiredView(source, R.id.tv_contact, "method 'onViewClicked'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_HomePage, "method 'onViewClicked'");
    homePageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_third_party_list, "method 'onViewClicked'");
    thirdPartyListView = view;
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
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the rest of the cleanup, so a second unbind call hits the check
    // above and throws.
    this.target = null;

    target.ShowBack = null;
    target.tvTitle = null;
    target.tv_versionName = null;

    // Removing each listener drops the anonymous listener's reference to the activity. Nulling the
    // view field then releases the view itself.
    showBackView.setOnClickListener(null);
    showBackView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    userViolationView.setOnClickListener(null);
    userViolationView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    homePageView.setOnClickListener(null);
    homePageView = null;
    thirdPartyListView.setOnClickListener(null);
    thirdPartyListView = null;
  }
}
