/*
 * Connects IdentityActivity's fields to views in a layout and routes clicks back to the activity,
 * using ButterKnife's helper types. The constructor looks up each view by id under source, checks
 * its type and stores it on target. Thirteen of the views also get a debouncing click listener
 * that calls target.onViewClicked with the clicked view, and each of those views is kept in a
 * private field. unbind reverses all of this: it clears every field it set on target, removes
 * those listeners and drops its own references, and it may run only once.
 */
package com.zenvano.sfshipper.module.upIoad;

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
 * Implementing Unbinder lets the owner release every binding through the single unbind method
 * without knowing which fields were set.
 */
public class IdentityActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind. A null value marks the binding as already
   * released, and unbind checks for it.
   */
  private IdentityActivity target;

  /**
   * Each of these fields keeps a view that received a click listener, so unbind can detach the
   * listener after target's own field has been nulled. For lin_agreement this is the only
   * reference, because target has no field for it.
   */
  private View viewShowBack;

  private View viewAddIdFront;

  private View viewAddCompanyFront;

  private View viewAddIdFront1;

  private View viewAddIdFrontf;

  private View viewAddIdBack;

  private View viewAddIdBack1;

  private View viewAddIdBackf;

  private View viewIvEnterprise;

  private View viewBtNext;

  private View viewNextTg;

  private View viewTvDownmu;

  private View viewLinAgreement;

  /**
   * Must run on the main thread, as the annotation states, because it touches views and sets
   * listeners. A missing id or a view of the wrong type throws during binding, so the layout and
   * target's fields must agree before the screen can open.
   */
  @UiThread
  public IdentityActivity_ViewBinding(final IdentityActivity target, View source) {
    this.target = target;

    // One local is reused for each click-bound view, and its value is copied to that view's own
    // field before the next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is absent under source. The description string goes into
    // that exception's message, naming both the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    // castView checks the view against RelativeLayout and throws, using the field description, if
    // the view is another type. The unchanged view is then kept for unbind.
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click-bound view here hands itself to the same onViewClicked, which receives the
        // clicked view as its argument.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one step. It is used for the
    // views that only need a field and get no listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.bg3 = Utils.findRequiredViewAsType(source, R.id.bg3, "field 'bg3'", RelativeLayout.class);
    target.rel_bgshouquan = Utils.findRequiredViewAsType(source, R.id.rel_bgshouquan, "field 'rel_bgshouquan'", RelativeLayout.class);
    target.bg1 = Utils.findRequiredViewAsType(source, R.id.bg1, "field 'bg1'", RelativeLayout.class);
    target.bg11 = Utils.findRequiredViewAsType(source, R.id.bg11, "field 'bg11'", RelativeLayout.class);
    target.bg1f = Utils.findRequiredViewAsType(source, R.id.bg1f, "field 'bg1f'", RelativeLayout.class);
    target.bg2f = Utils.findRequiredViewAsType(source, R.id.bg2f, "field 'bg2f'", RelativeLayout.class);
    target.bg2 = Utils.findRequiredViewAsType(source, R.id.bg2, "field 'bg2'", RelativeLayout.class);
    target.bg21 = Utils.findRequiredViewAsType(source, R.id.bg21, "field 'bg21'", RelativeLayout.class);
    // Click-bound views use the two-step form, findRequiredView then castView, so the raw View is
    // available both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.add_id_front, "field 'addIdFront' and method 'onViewClicked'");
    target.addIdFront = Utils.castView(view, R.id.add_id_front, "field 'addIdFront'", ImageView.class);
    viewAddIdFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_id_front1, "field 'addIdFront1' and method 'onViewClicked'");
    target.addIdFront1 = Utils.castView(view, R.id.add_id_front1, "field 'addIdFront1'", ImageView.class);
    viewAddIdFront1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_company_front, "field 'addCompanyFront' and method 'onViewClicked'");
    target.addCompanyFront = Utils.castView(view, R.id.add_company_front, "field 'addCompanyFront'", ImageView.class);
    viewAddCompanyFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_id_frontf, "field 'addIdFrontf' and method 'onViewClicked'");
    target.addIdFrontf = Utils.castView(view, R.id.add_id_frontf, "field 'addIdFrontf'", ImageView.class);
    viewAddIdFrontf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_id_back, "field 'addIdBack' and method 'onViewClicked'");
    target.addIdBack = Utils.castView(view, R.id.add_id_back, "field 'addIdBack'", ImageView.class);
    viewAddIdBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_id_back1, "field 'addIdBack1' and method 'onViewClicked'");
    target.addIdBack1 = Utils.castView(view, R.id.add_id_back1, "field 'addIdBack1'", ImageView.class);
    viewAddIdBack1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_id_backf, "field 'addIdBackf' and method 'onViewClicked'");
    target.addIdBackf = Utils.castView(view, R.id.add_id_backf, "field 'addIdBackf'", ImageView.class);
    viewAddIdBackf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enterprise, "field 'iv_enterprise' and method 'onViewClicked'");
    target.iv_enterprise = Utils.castView(view, R.id.iv_enterprise, "field 'iv_enterprise'", ImageView.class);
    viewIvEnterprise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These EditText fields are bound without listeners, and reading their text is left to the
    // activity.
    target.Et_Name = Utils.findRequiredViewAsType(source, R.id.Et_Name, "field 'Et_Name'", EditText.class);
    target.Et_Name1 = Utils.findRequiredViewAsType(source, R.id.Et_Name1, "field 'Et_Name1'", EditText.class);
    target.layout_company = Utils.findRequiredViewAsType(source, R.id.layout_company, "field 'layout_company'", LinearLayout.class);
    target.iv_choose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'iv_choose'", ImageView.class);
    target.Et_Name12 = Utils.findRequiredViewAsType(source, R.id.Et_Name12, "field 'Et_Name12'", EditText.class);
    target.Et_CardNum = Utils.findRequiredViewAsType(source, R.id.Et_CardNum, "field 'Et_CardNum'", EditText.class);
    target.Et_CardNum1 = Utils.findRequiredViewAsType(source, R.id.Et_CardNum1, "field 'Et_CardNum1'", EditText.class);
    target.Et_idfrname = Utils.findRequiredViewAsType(source, R.id.Et_idfrname, "field 'Et_idfrname'", EditText.class);
    target.Et_company = Utils.findRequiredViewAsType(source, R.id.Et_company, "field 'Et_company'", EditText.class);
    target.Et_companyid = Utils.findRequiredViewAsType(source, R.id.Et_companyid, "field 'Et_companyid'", EditText.class);
    target.Et_companyaddress = Utils.findRequiredViewAsType(source, R.id.Et_companyaddress, "field 'Et_companyaddress'", EditText.class);
    target.Tv_StartTime = Utils.findRequiredViewAsType(source, R.id.Tv_StartTime, "field 'Tv_StartTime'", TextView.class);
    target.Tv_EndTime = Utils.findRequiredViewAsType(source, R.id.Tv_EndTime, "field 'Tv_EndTime'", TextView.class);
    target.tv_upload_title4 = Utils.findRequiredViewAsType(source, R.id.tv_upload_title4, "field 'tv_upload_title4'", TextView.class);
    target.tv_upload_title3 = Utils.findRequiredViewAsType(source, R.id.tv_upload_title3, "field 'tv_upload_title3'", TextView.class);
    target.tv_upload_title2 = Utils.findRequiredViewAsType(source, R.id.tv_upload_title2, "field 'tv_upload_title2'", TextView.class);
    target.tv_upload_title1 = Utils.findRequiredViewAsType(source, R.id.tv_upload_title1, "field 'tv_upload_title1'", TextView.class);
    // bt_next is wired to the same click path as the image views above, so onViewClicked must also
    // handle this button.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'onViewClicked'");
    target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", Button.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Et_CardNum12 = Utils.findRequiredViewAsType(source, R.id.Et_CardNum12, "field 'Et_CardNum12'", EditText.class);
    target.layout_user = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layout_user'", LinearLayout.class);
    target.layout_userfeifaren = Utils.findRequiredViewAsType(source, R.id.layout_userfeifaren, "field 'layout_userfeifaren'", LinearLayout.class);
    target.layout_enterprise = Utils.findRequiredViewAsType(source, R.id.layout_enterprise, "field 'layout_enterprise'", LinearLayout.class);
    // iv_change1 and the later iv_change fields are bound as TextView, so the layout must declare
    // each one as TextView or a subclass, or the cast throws.
    target.iv_change1 = Utils.findRequiredViewAsType(source, R.id.iv_change1, "field 'iv_change1'", TextView.class);
    // next_tg is bound as a Button and routed to onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.next_tg, "field 'next_tg' and method 'onViewClicked'");
    target.next_tg = Utils.castView(view, R.id.next_tg, "field 'next_tg'", Button.class);
    viewNextTg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.next_tgtip = Utils.findRequiredViewAsType(source, R.id.next_tgtip, "field 'next_tgtip'", LinearLayout.class);
    // tv_downmu is a clickable TextView and also goes through the debouncing listener to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_downmu, "field 'tv_downmu' and method 'onViewClicked'");
    target.tv_downmu = Utils.castView(view, R.id.tv_downmu, "field 'tv_downmu'", TextView.class);
    viewTvDownmu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_change11 = Utils.findRequiredViewAsType(source, R.id.iv_change11, "field 'iv_change11'", TextView.class);
    target.iv_change3 = Utils.findRequiredViewAsType(source, R.id.iv_change3, "field 'iv_change3'", TextView.class);
    target.iv_change1f = Utils.findRequiredViewAsType(source, R.id.iv_change1f, "field 'iv_change1f'", TextView.class);
    target.iv_change2 = Utils.findRequiredViewAsType(source, R.id.iv_change2, "field 'iv_change2'", TextView.class);
    target.iv_change21 = Utils.findRequiredViewAsType(source, R.id.iv_change21, "field 'iv_change21'", TextView.class);
    target.iv_change22 = Utils.findRequiredViewAsType(source, R.id.iv_change22, "field 'iv_change22'", TextView.class);
    target.iv_changeShouQuan = Utils.findRequiredViewAsType(source, R.id.iv_changeShouQuan, "field 'iv_changeShouQuan'", TextView.class);
    // lin_agreement gets a click handler but no field. The view must still exist, or findRequiredView
    // throws.
    view = Utils.findRequiredView(source, R.id.lin_agreement, "method 'onViewClicked'");
    // Kept only so unbind can remove the listener; target never sees this view.
    viewLinAgreement = view;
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
    IdentityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first marks the binding as released before any field is touched.
    this.target = null;

    // Nulling each field stops target from holding views after the layout is gone. Code in target
    // must not use these fields after unbind.
    target.ShowBack = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.bg3 = null;
    target.rel_bgshouquan = null;
    target.bg1 = null;
    target.bg11 = null;
    target.bg1f = null;
    target.bg2f = null;
    target.bg2 = null;
    target.bg21 = null;
    target.addIdFront = null;
    target.addIdFront1 = null;
    target.addCompanyFront = null;
    target.addIdFrontf = null;
    target.addIdBack = null;
    target.addIdBack1 = null;
    target.addIdBackf = null;
    target.iv_enterprise = null;
    target.Et_Name = null;
    target.Et_Name1 = null;
    target.layout_company = null;
    target.iv_choose = null;
    target.Et_Name12 = null;
    target.Et_CardNum = null;
    target.Et_CardNum1 = null;
    target.Et_idfrname = null;
    target.Et_company = null;
    target.Et_companyid = null;
    target.Et_companyaddress = null;
    target.Tv_StartTime = null;
    target.Tv_EndTime = null;
    target.tv_upload_title4 = null;
    target.tv_upload_title3 = null;
    target.tv_upload_title2 = null;
    target.tv_upload_title1 = null;
    target.bt_next = null;
    target.Et_CardNum12 = null;
    target.layout_user = null;
    target.layout_userfeifaren = null;
    target.layout_enterprise = null;
    target.iv_change1 = null;
    target.next_tg = null;
    target.next_tgtip = null;
    target.tv_downmu = null;
    target.iv_change11 = null;
    target.iv_change3 = null;
    target.iv_change1f = null;
    target.iv_change2 = null;
    target.iv_change21 = null;
    target.iv_change22 = null;
    target.iv_changeShouQuan = null;

    // Listeners are removed before the references are dropped. Each listener captured target, so a
    // view that outlived the binding would otherwise still call onViewClicked.
    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
    viewAddIdFront.setOnClickListener(null);
    viewAddIdFront = null;
    viewAddIdFront1.setOnClickListener(null);
    viewAddIdFront1 = null;
    viewAddCompanyFront.setOnClickListener(null);
    viewAddCompanyFront = null;
    viewAddIdFrontf.setOnClickListener(null);
    viewAddIdFrontf = null;
    viewAddIdBack.setOnClickListener(null);
    viewAddIdBack = null;
    viewAddIdBack1.setOnClickListener(null);
    viewAddIdBack1 = null;
    viewAddIdBackf.setOnClickListener(null);
    viewAddIdBackf = null;
    viewIvEnterprise.setOnClickListener(null);
    viewIvEnterprise = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewNextTg.setOnClickListener(null);
    viewNextTg = null;
    viewTvDownmu.setOnClickListener(null);
    viewTvDownmu = null;
    // lin_agreement is detached the same way, even though target had no field for it.
    viewLinAgreement.setOnClickListener(null);
    viewLinAgreement = null;
  }
}
