/*
 * Connects an inflated UserIdentityActivity layout to the activity. The constructor looks up each
 * required view by id and stores it in the matching activity field. For clickable views it also
 * attaches a listener that forwards to the single target.onViewClicked(View), which must branch on
 * the view id. Eleven clicked views are also kept in this object so that unbind() can detach their
 * listeners later. The constructor runs on the UI thread, and unbind() succeeds only once.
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

public class UserIdentityActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. unbind() sets it to null, which is how a second unbind is
   * detected.
   */
  private UserIdentityActivity target;

  /**
   * Each viewX field holds a view that got a click listener here. It is kept only so unbind() can
   * remove that listener and drop the reference.
   */
  private View viewShowBack;

  private View viewAddIdFront;

  private View viewAddIdBack;

  private View viewAddCompanyFront;

  private View viewIvEnterprise;

  private View viewAddIdFrontf;

  private View viewAddIdBackf;

  private View viewBtNext;

  private View viewNextTg;

  private View viewDeleteEnterprisef;

  private View viewLayoutShouquan;

  /**
   * source is the root of the inflated layout. Every lookup here is required: a missing id throws
   * IllegalStateException with the description string, and castView fails the same way for a view
   * of the wrong class. Binding stops at the first failure, and the fields after it are left
   * unassigned.
   */
  @UiThread
  public UserIdentityActivity_ViewBinding(UserIdentityActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for every view that needs both a field and a listener. Its
    // value is copied into the matching viewX field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    // The listener calls target, the constructor parameter captured by the anonymous class, not
    // this.target. It therefore keeps the activity reachable until unbind() removes the listener.
    // DebouncingOnClickListener runs doClick and drops further clicks until its re-enable post
    // runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without listeners go through findRequiredViewAsType, which does the lookup and the
    // cast in one call and leaves nothing to clean up except the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.bg3 = Utils.findRequiredViewAsType(source, R.id.bg3, "field 'bg3'", RelativeLayout.class);
    target.rel_bgshouquan = Utils.findRequiredViewAsType(source, R.id.rel_bgshouquan, "field 'rel_bgshouquan'", RelativeLayout.class);
    target.bg1 = Utils.findRequiredViewAsType(source, R.id.bg1, "field 'bg1'", RelativeLayout.class);
    target.bg2 = Utils.findRequiredViewAsType(source, R.id.bg2, "field 'bg2'", RelativeLayout.class);
    // addIdFront, addIdBack, addCompanyFront and iv_enterprise repeat the ShowBack pattern: assign
    // the field, forward clicks to onViewClicked, and keep a reference for unbind().
    view = Utils.findRequiredView(source, R.id.addIdFront, "field 'addIdFront' and method 'onViewClicked'");
    target.addIdFront = Utils.castView(view, R.id.addIdFront, "field 'addIdFront'", ImageView.class);
    viewAddIdFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIdBack, "field 'addIdBack' and method 'onViewClicked'");
    target.addIdBack = Utils.castView(view, R.id.addIdBack, "field 'addIdBack'", ImageView.class);
    viewAddIdBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addCompanyFront, "field 'addCompanyFront' and method 'onViewClicked'");
    target.addCompanyFront = Utils.castView(view, R.id.addCompanyFront, "field 'addCompanyFront'", ImageView.class);
    viewAddCompanyFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enterprise, "field 'iv_enterprise' and method 'onViewClicked'");
    target.iv_enterprise = Utils.castView(view, R.id.iv_enterprise, "field 'iv_enterprise'", ImageView.class);
    viewIvEnterprise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.Et_Name = Utils.findRequiredViewAsType(source, R.id.Et_Name, "field 'Et_Name'", EditText.class);
    target.lin_identitiy_userf = Utils.findRequiredViewAsType(source, R.id.lin_identitiy_userf, "field 'lin_identitiy_userf'", LinearLayout.class);
    target.lin_identitiy_user = Utils.findRequiredViewAsType(source, R.id.lin_identitiy_user, "field 'lin_identitiy_user'", LinearLayout.class);
    target.bg1f = Utils.findRequiredViewAsType(source, R.id.bg1f, "field 'bg1f'", RelativeLayout.class);
    target.bg2f = Utils.findRequiredViewAsType(source, R.id.bg2f, "field 'bg2f'", RelativeLayout.class);
    // The f-suffixed image views get their own listeners and saved references even though the
    // handler is shared; onViewClicked can tell them apart only by id.
    view = Utils.findRequiredView(source, R.id.addIdFrontf, "field 'addIdFrontf' and method 'onViewClicked'");
    target.addIdFrontf = Utils.castView(view, R.id.addIdFrontf, "field 'addIdFrontf'", ImageView.class);
    viewAddIdFrontf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.addIdBackf, "field 'addIdBackf' and method 'onViewClicked'");
    target.addIdBackf = Utils.castView(view, R.id.addIdBackf, "field 'addIdBackf'", ImageView.class);
    viewAddIdBackf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.Et_CardNumf = Utils.findRequiredViewAsType(source, R.id.Et_CardNumf, "field 'Et_CardNumf'", EditText.class);
    target.Et_Namef = Utils.findRequiredViewAsType(source, R.id.Et_Namef, "field 'Et_Namef'", EditText.class);
    target.Et_CardNum = Utils.findRequiredViewAsType(source, R.id.Et_CardNum, "field 'Et_CardNum'", EditText.class);
    target.layout_company = Utils.findRequiredViewAsType(source, R.id.layout_company, "field 'layout_company'", LinearLayout.class);
    target.layout_user = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layout_user'", LinearLayout.class);
    target.layout_enterprise = Utils.findRequiredViewAsType(source, R.id.layout_enterprise, "field 'layout_enterprise'", LinearLayout.class);
    target.Et_idfrname = Utils.findRequiredViewAsType(source, R.id.Et_idfrname, "field 'Et_idfrname'", EditText.class);
    target.Et_company = Utils.findRequiredViewAsType(source, R.id.Et_company, "field 'Et_company'", EditText.class);
    target.Et_companyid = Utils.findRequiredViewAsType(source, R.id.Et_companyid, "field 'Et_companyid'", EditText.class);
    target.Et_companyaddress = Utils.findRequiredViewAsType(source, R.id.Et_companyaddress, "field 'Et_companyaddress'", EditText.class);
    // bt_next and next_tg must be Buttons in the layout. Any other class makes castView fail here,
    // not later when the activity uses the field.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'onViewClicked'");
    target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", Button.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_tg, "field 'next_tg' and method 'onViewClicked'");
    target.next_tg = Utils.castView(view, R.id.next_tg, "field 'next_tg'", Button.class);
    viewNextTg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.next_tgtip = Utils.findRequiredViewAsType(source, R.id.next_tgtip, "field 'next_tgtip'", LinearLayout.class);
    // Field and id names differ here: iv_change1, iv_change2 and iv_change3 are bound to
    // R.id.change1, change2 and change3. Renaming one of these ids means editing this lookup, not
    // the field.
    target.iv_change1 = Utils.findRequiredViewAsType(source, R.id.change1, "field 'iv_change1'", TextView.class);
    target.iv_change2 = Utils.findRequiredViewAsType(source, R.id.change2, "field 'iv_change2'", TextView.class);
    target.iv_change1f = Utils.findRequiredViewAsType(source, R.id.iv_change1f, "field 'iv_change1f'", TextView.class);
    target.iv_change2f = Utils.findRequiredViewAsType(source, R.id.iv_change2f, "field 'iv_change2f'", TextView.class);
    target.iv_changeShouQuan = Utils.findRequiredViewAsType(source, R.id.iv_changeShouQuan, "field 'iv_changeShouQuan'", TextView.class);
    target.iv_change3 = Utils.findRequiredViewAsType(source, R.id.change3, "field 'iv_change3'", TextView.class);
    target.iv_choose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'iv_choose'", ImageView.class);
    // tv_download_auth and lin_agreement have no activity field, only a click handler.
    // viewDeleteEnterprisef and viewLayoutShouquan are therefore the only references unbind() has
    // to clear their listeners.
    view = Utils.findRequiredView(source, R.id.tv_download_auth, "method 'onViewClicked'");
    viewDeleteEnterprisef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_agreement, "method 'onViewClicked'");
    viewLayoutShouquan = view;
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
    // Reading the target into a local and clearing this.target before anything else makes a second
    // call throw below instead of repeating the work. The local copy is still needed to null the
    // activity's fields.
    UserIdentityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields assigned in the constructor are reset; the two click-only views have no activity
    // field.
    target.ShowBack = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.bg3 = null;
    target.rel_bgshouquan = null;
    target.bg1 = null;
    target.bg2 = null;
    target.addIdFront = null;
    target.addIdBack = null;
    target.addCompanyFront = null;
    target.iv_enterprise = null;
    target.Et_Name = null;
    target.lin_identitiy_userf = null;
    target.lin_identitiy_user = null;
    target.bg1f = null;
    target.bg2f = null;
    target.addIdFrontf = null;
    target.addIdBackf = null;
    target.Et_CardNumf = null;
    target.Et_Namef = null;
    target.Et_CardNum = null;
    target.layout_company = null;
    target.layout_user = null;
    target.layout_enterprise = null;
    target.Et_idfrname = null;
    target.Et_company = null;
    target.Et_companyid = null;
    target.Et_companyaddress = null;
    target.bt_next = null;
    target.next_tg = null;
    target.next_tgtip = null;
    target.iv_change1 = null;
    target.iv_change2 = null;
    target.iv_change1f = null;
    target.iv_change2f = null;
    target.iv_changeShouQuan = null;
    target.iv_change3 = null;
    target.iv_choose = null;

    // Removing each listener releases the anonymous class and the activity it captured. The saved
    // view is then nulled.
    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
    viewAddIdFront.setOnClickListener(null);
    viewAddIdFront = null;
    viewAddIdBack.setOnClickListener(null);
    viewAddIdBack = null;
    viewAddCompanyFront.setOnClickListener(null);
    viewAddCompanyFront = null;
    viewIvEnterprise.setOnClickListener(null);
    viewIvEnterprise = null;
    viewAddIdFrontf.setOnClickListener(null);
    viewAddIdFrontf = null;
    viewAddIdBackf.setOnClickListener(null);
    viewAddIdBackf = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewNextTg.setOnClickListener(null);
    viewNextTg = null;
    viewDeleteEnterprisef.setOnClickListener(null);
    viewDeleteEnterprisef = null;
    viewLayoutShouquan.setOnClickListener(null);
    viewLayoutShouquan = null;
  }
}
