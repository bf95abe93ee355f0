/*
 * Binds the views of CompanyInfoActivity's layout to that activity's fields and sends clicks on
 * seven of them to its single onViewClicked handler, which must tell them apart by view ID. The
 * constructor looks up each view by ID in the source view and assigns it to the target. For each
 * clickable view it also keeps the view in a private field, so that unbind can later detach its
 * listener. unbind may run once after construction: it nulls every target field set here, removes
 * each click listener and drops the kept views.
 */
package com.zenvano.sfshipper.module.setting.info;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and release the bindings
 * through that interface.
 */
public class CompanyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear it. A null value marks the bindings as already cleared and makes
   * a second unbind call throw.
   */
  private CompanyInfoActivity target;

  /**
   * Each of these View fields keeps one clickable view so unbind can clear its listener. They stay
   * set from construction until unbind, which dereferences them without a null check.
   */
  private View showBackView;

  private View addCompanyFrontView;

  private View linShouquanView;

  private View linFrshouquanView;

  private View nextView;

  private View tvUpgradeView;

  private View linUpgradeView;

  @UiThread
  public CompanyInfoActivity_ViewBinding(final CompanyInfoActivity target, View source) {
    this.target = target;

    View view;
    // For views that also take a click, the untyped lookup comes first, so the same View object
    // can be cast into the field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handed off. It forwards the clicked view, so onViewClicked receives the real view
    // and can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups bind a typed field with no listener and keep no extra reference, since unbind
    // only needs to null the target field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.Tb_text, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_company_front, "field 'addCompanyFront' and method 'onViewClicked'");
    target.addCompanyFront = Utils.castView(view, R.id.add_company_front, "field 'addCompanyFront'", ImageView.class);
    addCompanyFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Et_idfrname = Utils.findRequiredViewAsType(source, R.id.Et_idfrname, "field 'Et_idfrname'", EditText.class);
    target.Et_company = Utils.findRequiredViewAsType(source, R.id.Et_company, "field 'Et_company'", EditText.class);
    target.iv_change3 = Utils.findRequiredViewAsType(source, R.id.iv_change3, "field 'iv_change3'", TextView.class);
    target.Et_companyid = Utils.findRequiredViewAsType(source, R.id.Et_companyid, "field 'Et_companyid'", EditText.class);
    target.Et_companyaddress = Utils.findRequiredViewAsType(source, R.id.Et_companyaddress, "field 'Et_companyaddress'", EditText.class);
    target.bg3 = Utils.findRequiredViewAsType(source, R.id.bg3, "field 'bg3'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_shouquan, "field 'lin_shouquan' and method 'onViewClicked'");
    target.lin_shouquan = Utils.castView(view, R.id.lin_shouquan, "field 'lin_shouquan'", LinearLayout.class);
    linShouquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_frshouquan, "field 'lin_frshouquan' and method 'onViewClicked'");
    target.lin_frshouquan = Utils.castView(view, R.id.lin_frshouquan, "field 'lin_frshouquan'", LinearLayout.class);
    linFrshouquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_frshouquanshutip = Utils.findRequiredViewAsType(source, R.id.tv_frshouquanshutip, "field 'tv_frshouquanshutip'", TextView.class);
    target.tv_shouquanshutip = Utils.findRequiredViewAsType(source, R.id.tv_shouquanshutip, "field 'tv_shouquanshutip'", TextView.class);
    target.tv_company_hint = Utils.findRequiredViewAsType(source, R.id.tv_company_hint, "field 'tv_company_hint'", TextView.class);
    target.tv_company_start4 = Utils.findRequiredViewAsType(source, R.id.tv_company_start4, "field 'tv_company_start4'", TextView.class);
    target.tv_qiyechakanx = Utils.findRequiredViewAsType(source, R.id.tv_qiyechakanx, "field 'tv_qiyechakanx'", TextView.class);
    target.tv_company_start3 = Utils.findRequiredViewAsType(source, R.id.tv_company_start3, "field 'tv_company_start3'", TextView.class);
    target.tv_company_start2 = Utils.findRequiredViewAsType(source, R.id.tv_company_start2, "field 'tv_company_start2'", TextView.class);
    target.tv_company_start1 = Utils.findRequiredViewAsType(source, R.id.tv_company_start1, "field 'tv_company_start1'", TextView.class);
    target.tv_company_title = Utils.findRequiredViewAsType(source, R.id.tv_company_title, "field 'tv_company_title'", TextView.class);
    // lin_upgrade and tv_upgrade both get listeners to the same handler, so a click on either one
    // reaches onViewClicked with its own view ID.
    view = Utils.findRequiredView(source, R.id.lin_upgrade, "field 'lin_upgrade' and method 'onViewClicked'");
    target.lin_upgrade = Utils.castView(view, R.id.lin_upgrade, "field 'lin_upgrade'", LinearLayout.class);
    linUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "field 'tv_upgrade' and method 'onViewClicked'");
    target.tv_upgrade = Utils.castView(view, R.id.tv_upgrade, "field 'tv_upgrade'", TextView.class);
    tvUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_Info_Update = Utils.findRequiredViewAsType(source, R.id.lin_Info_Update, "field 'lin_Info_Update'", TextView.class);
    // The next button is bound last. Because lookups throw on the first failure, any missing ID
    // earlier in this sequence leaves it unbound.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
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
    CompanyInfoActivity target = this.target;
    // Checking and clearing target before anything else makes a second call fail at once, instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to the views, so stale views cannot be
    // used through them after unbinding.
    target.ShowBack = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.addCompanyFront = null;
    target.Et_idfrname = null;
    target.Et_company = null;
    target.iv_change3 = null;
    target.Et_companyid = null;
    target.Et_companyaddress = null;
    target.bg3 = null;
    target.lin_shouquan = null;
    target.lin_frshouquan = null;
    target.tv_frshouquanshutip = null;
    target.tv_shouquanshutip = null;
    target.tv_company_hint = null;
    target.tv_company_start4 = null;
    target.tv_qiyechakanx = null;
    target.tv_company_start3 = null;
    target.tv_company_start2 = null;
    target.tv_company_start1 = null;
    target.tv_company_title = null;
    target.lin_upgrade = null;
    target.tv_upgrade = null;
    target.lin_Info_Update = null;
    target.next = null;

    // Listeners are removed because each anonymous listener captures target. Leaving them in place
    // would keep the activity reachable from its views.
    showBackView.setOnClickListener(null);
    showBackView = null;
    addCompanyFrontView.setOnClickListener(null);
    addCompanyFrontView = null;
    linShouquanView.setOnClickListener(null);
    linShouquanView = null;
    linFrshouquanView.setOnClickListener(null);
    linFrshouquanView = null;
    linUpgradeView.setOnClickListener(null);
    linUpgradeView = null;
    tvUpgradeView.setOnClickListener(null);
    tvUpgradeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
