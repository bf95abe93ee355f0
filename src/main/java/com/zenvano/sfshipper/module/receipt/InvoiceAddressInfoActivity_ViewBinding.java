/*
 * Connects an InvoiceAddressInfoActivity to the views of its inflated layout. The constructor
 * finds each view by id in source, stores it in the matching field of the activity, and routes
 * five click targets into the activity's single onViewClicked handler. unbind reverses this: it
 * nulls the activity's fields and removes every listener it set. The constructor must run before
 * the activity reads any bound field, and unbind may run only once.
 */
package com.zenvano.sfshipper.module.receipt;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

/**
 * Keeps the activity and each clickable view so that unbind can detach those listeners later.
 */
public class InvoiceAddressInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also lets a second unbind call be detected.
   */
  private InvoiceAddressInfoActivity target;

  private View viewShowBack;

  private View viewNext;

  private View viewEdFadiqu;

  private View viewTel;

  private View viewLinLognum;

  /**
   * Runs on the UI thread. Every lookup is a required one, so source must contain each id listed
   * here or binding fails. The description strings only label the field or method in the failure
   * message.
   */
  @UiThread
  public InvoiceAddressInfoActivity_ViewBinding(final InvoiceAddressInfoActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    // A debouncing listener drops rapid repeat clicks. Every listener in this class forwards the
    // clicked view to onViewClicked, which tells the targets apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ed_faname = Utils.findRequiredViewAsType(source, R.id.ed_faname, "field 'ed_faname'", EditText.class);
    target.cb_isSave = Utils.findRequiredViewAsType(source, R.id.cb_isSave, "field 'cb_isSave'", CheckBox.class);
    // The same view is looked up again further down and made clickable. The field and the click
    // target are one view.
    target.tv_logisticsNum = Utils.findRequiredViewAsType(source, R.id.tv_logisticsNum, "field 'tv_logisticsNum'", TextView.class);
    target.tv_logisticsName = Utils.findRequiredViewAsType(source, R.id.tv_logisticsName, "field 'tv_logisticsName'", TextView.class);
    target.lin_receiver = Utils.findRequiredViewAsType(source, R.id.lin_receiver, "field 'lin_receiver'", LinearLayout.class);
    target.hint_logistics = Utils.findRequiredViewAsType(source, R.id.hint_logistics, "field 'hint_logistics'", TextView.class);
    target.lin_logistics = Utils.findRequiredViewAsType(source, R.id.lin_logistics, "field 'lin_logistics'", LinearLayout.class);
    // next is both a bound field and a click target, so its view is kept in viewNext.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ed_fadiqu is typed as a TextView here, not an EditText, and it is clickable.
    view = Utils.findRequiredView(source, R.id.ed_fadiqu, "field 'ed_fadiqu' and method 'onViewClicked'");
    target.ed_fadiqu = Utils.castView(view, R.id.ed_fadiqu, "field 'ed_fadiqu'", TextView.class);
    viewEdFadiqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ed_faphone = Utils.findRequiredViewAsType(source, R.id.ed_faphone, "field 'ed_faphone'", EditText.class);
    target.ed_faaddress = Utils.findRequiredViewAsType(source, R.id.ed_faaddress, "field 'ed_faaddress'", EditText.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.lv_fa = Utils.findRequiredViewAsType(source, R.id.lv_fa, "field 'lv_fa'", ListView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    // tv_UsualAddress and tv_logisticsNum get clicks here. Without viewTel and viewLinLognum, their
    // listeners could not be cleared.
    view = Utils.findRequiredView(source, R.id.tv_UsualAddress, "method 'onViewClicked'");
    viewTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looks up tv_logisticsNum a second time. It is the same view already stored in the activity's
    // field, so clearing the field in unbind does not clear this listener; viewLinLognum does
    // that.
    view = Utils.findRequiredView(source, R.id.tv_logisticsNum, "method 'onViewClicked'");
    viewLinLognum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls this.target before touching anything else, so a second call throws instead of clearing
   * twice. The activity's fields are cleared first, then the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvoiceAddressInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.tvTitle = null;
    target.ed_faname = null;
    target.cb_isSave = null;
    target.tv_logisticsNum = null;
    target.tv_logisticsName = null;
    target.lin_receiver = null;
    target.hint_logistics = null;
    target.lin_logistics = null;
    target.next = null;
    target.ed_fadiqu = null;
    target.ed_faphone = null;
    target.ed_faaddress = null;
    target.tv_hint = null;
    target.lv_fa = null;
    target.mScrollView = null;

    // Each click listener references the activity, so removing it stops these views from keeping
    // the activity reachable after unbind.
    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewEdFadiqu.setOnClickListener(null);
    viewEdFadiqu = null;
    viewTel.setOnClickListener(null);
    viewTel = null;
    viewLinLognum.setOnClickListener(null);
    viewLinLognum = null;
  }
}
