/*
 * Wires the views of InvoiceAddressActivity's layout into that activity's fields and sends their
 * clicks to its onViewClicked method, then undoes all of it in unbind. The constructor looks up
 * each view in the source view, casts it to the field's type and assigns it. The eight clickable
 * views are also kept in this binder's own fields so that unbind can detach their listeners. The
 * constructor runs once before unbind, and unbind can succeed only once.
 */
package com.zenvano.sfshipper.module.receipt;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.util.view.ClearEditText;

/**
 * Binder for one activity instance. It holds the activity until unbind clears the reference, and
 * the activity's view fields are non-null only between construction and unbind.
 */
public class InvoiceAddressActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private InvoiceAddressActivity target;

  /**
   * Each of the eight View fields that follow keeps one clicked view so that unbind can remove its
   * listener. They are set only in the constructor.
   */
  private View showBackView;

  private View fadiquView;

  private View stateView;

  private View usualAddressView;

  private View nextView;

  private View addrCancelView;

  private View addrRecognizeView;

  private View addrPasteView;

  /**
   * Runs on the UI thread. findRequiredView throws IllegalStateException naming the field when the
   * id is absent from source. castView and findRequiredViewAsType throw when the view is not of
   * the expected class. A layout missing any of these ids therefore fails here, not later through
   * a null field.
   */
  @UiThread
  public InvoiceAddressActivity_ViewBinding(final InvoiceAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing-view error points at
    // both uses of the id.
    view = Utils.findRequiredView(source, R.id.show_back, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.show_back, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    // DebouncingOnClickListener drops a click that arrives before its own re-enable step, posted
    // to the main thread, has run. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener forwards to the same onViewClicked, so the activity must tell the views
        // apart by their id.
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one call. They need no field here,
    // because unbind only nulls the activity's reference to them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ed_faname = Utils.findRequiredViewAsType(source, R.id.ed_faname, "field 'ed_faname'", EditText.class);
    target.ed_company_num = Utils.findRequiredViewAsType(source, R.id.ed_company_num, "field 'ed_company_num'", EditText.class);
    target.ed_company_name = Utils.findRequiredViewAsType(source, R.id.ed_company_name, "field 'ed_company_name'", ClearEditText.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // ed_fadiqu is bound as a TextView with a click handler, not as an EditText like the other ed_
    // fields.
    view = Utils.findRequiredView(source, R.id.ed_fadiqu, "field 'ed_fadiqu' and method 'onViewClicked'");
    target.ed_fadiqu = Utils.castView(view, R.id.ed_fadiqu, "field 'ed_fadiqu'", TextView.class);
    fadiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ed_faphone = Utils.findRequiredViewAsType(source, R.id.ed_faphone, "field 'ed_faphone'", EditText.class);
    target.ed_faaddress = Utils.findRequiredViewAsType(source, R.id.ed_faaddress, "field 'ed_faaddress'", EditText.class);
    target.lv_fa = Utils.findRequiredViewAsType(source, R.id.lv_fa, "field 'lv_fa'", ListView.class);
    view = Utils.findRequiredView(source, R.id.lin_state, "field 'lin_state' and method 'onViewClicked'");
    target.lin_state = Utils.castView(view, R.id.lin_state, "field 'lin_state'", LinearLayout.class);
    stateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_UsualAddress, "field 'tv_UsualAddress' and method 'onViewClicked'");
    target.tv_UsualAddress = Utils.castView(view, R.id.tv_UsualAddress, "field 'tv_UsualAddress'", TextView.class);
    usualAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.view_city = Utils.findRequiredViewAsType(source, R.id.view_city, "field 'view_city'", ImageView.class);
    target.lin_city = Utils.findRequiredViewAsType(source, R.id.lin_city, "field 'lin_city'", LinearLayout.class);
    target.cb_isSave = Utils.findRequiredViewAsType(source, R.id.cb_isSave, "field 'cb_isSave'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_invoice_state = Utils.findRequiredViewAsType(source, R.id.tv_invoice_state, "field 'tv_invoice_state'", TextView.class);
    // lv_company is cast to RecyclerView, while lv_fa is a ListView. The class given must match
    // the layout's view, or the cast throws.
    target.lv_company = Utils.findRequiredViewAsType(source, R.id.lv_company, "field 'lv_company'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollView.class);
    target.lin_addrBottom = Utils.findRequiredViewAsType(source, R.id.lin_addrBottom, "field 'lin_addrBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addrCancel, "field 'tv_addrCancel' and method 'onViewClicked'");
    target.tv_addrCancel = Utils.castView(view, R.id.tv_addrCancel, "field 'tv_addrCancel'", TextView.class);
    addrCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addrRecognize, "field 'tv_addrRecognize' and method 'onViewClicked'");
    target.tv_addrRecognize = Utils.castView(view, R.id.tv_addrRecognize, "field 'tv_addrRecognize'", TextView.class);
    addrRecognizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addrPaste, "field 'tv_addrPaste' and method 'onViewClicked'");
    target.tv_addrPaste = Utils.castView(view, R.id.tv_addrPaste, "field 'tv_addrPaste'", TextView.class);
    addrPasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.et_addrcopy = Utils.findRequiredViewAsType(source, R.id.et_addrcopy, "field 'et_addrcopy'", EditText.class);
    target.lin_view_copyaddress = Utils.findRequiredViewAsType(source, R.id.lin_view_copyaddress, "field 'lin_view_copyaddress'", RelativeLayout.class);
    target.lin_view_copyaddress1 = Utils.findRequiredViewAsType(source, R.id.lin_view_copyaddress1, "field 'lin_view_copyaddress1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceAddressActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, any further unbind call is rejected.
    this.target = null;

    // Nulling the activity's fields releases its references to the view tree.
    target.ShowBack = null;
    target.tvTitle = null;
    target.ed_faname = null;
    target.ed_company_num = null;
    target.ed_company_name = null;
    target.tv_money = null;
    target.ed_fadiqu = null;
    target.ed_faphone = null;
    target.ed_faaddress = null;
    target.lv_fa = null;
    target.lin_state = null;
    target.tv_UsualAddress = null;
    target.view_city = null;
    target.lin_city = null;
    target.cb_isSave = null;
    target.next = null;
    target.tv_invoice_state = null;
    target.lv_company = null;
    target.mScrollView = null;
    target.lin_addrBottom = null;
    target.tv_addrCancel = null;
    target.tv_addrRecognize = null;
    target.tv_addrPaste = null;
    target.et_addrcopy = null;
    target.lin_view_copyaddress = null;
    target.lin_view_copyaddress1 = null;

    // The listeners are removed as well, because each anonymous listener captures the activity
    // through the final target parameter.
    showBackView.setOnClickListener(null);
    showBackView = null;
    fadiquView.setOnClickListener(null);
    fadiquView = null;
    stateView.setOnClickListener(null);
    stateView = null;
    usualAddressView.setOnClickListener(null);
    usualAddressView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    addrCancelView.setOnClickListener(null);
    addrCancelView = null;
    addrRecognizeView.setOnClickListener(null);
    addrRecognizeView = null;
    addrPasteView.setOnClickListener(null);
    addrPasteView = null;
  }
}
