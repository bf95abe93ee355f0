/*
 * Connects the views of an inflated SendAddressActivity layout to that activity's fields and sends
 * clicks back to it. The constructor looks up each id under the given root view and stores the
 * match in an activity field. It also attaches a debouncing listener to eleven of the views, and
 * each listener calls target.onViewClicked with the clicked view, so the one handler on the
 * activity must switch on the view id. Those eleven views are also kept in this object's own
 * fields. unbind() runs once: it nulls the activity's fields, removes the eleven listeners and
 * drops every reference, and a second call throws.
 */
package com.zenvano.sfshipper.module.address.send;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

public class SendAddressActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and set back to null by unbind(), which
   * is how a repeated unbind() is detected.
   */
  private SendAddressActivity target;

  /**
   * The eleven View fields hold only the views that got a click listener, so unbind() can still
   * reach them after the activity's own fields are nulled. A view bound only as a field, such as
   * tvTitle, has no entry here.
   */
  private View showBackView;

  private View linOriginView;

  private View linDestinationView;

  private View faDiquView;

  private View shouDiquView;

  private View shouDiquxianView;

  private View faDiquxianView;

  private View addrCancelView;

  private View addrRecognizeView;

  private View addrPasteView;

  private View copyAddrView;

  @UiThread
  public SendAddressActivity_ViewBinding(SendAddressActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is fetched once with findRequiredView and
    // then cast separately with castView, and that same View object is kept for removing the
    // listener later. The description names both uses, so a failed lookup reports which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.show_back, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.show_back, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    // Each listener is an anonymous class that captures target, so while it is attached the view
    // keeps the activity reachable. DebouncingOnClickListener drops a click that arrives before
    // the reset posted by an earlier click from any such listener has run, which filters double
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound only as fields use the single call findRequiredViewAsType, which does the lookup
    // and the type check together and leaves no reference in this object.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_origin, "field 'lin_origin' and method 'onViewClicked'");
    target.lin_origin = Utils.castView(view, R.id.lin_origin, "field 'lin_origin'", LinearLayout.class);
    linOriginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_destination, "field 'lin_destination' and method 'onViewClicked'");
    target.lin_destination = Utils.castView(view, R.id.lin_destination, "field 'lin_destination'", LinearLayout.class);
    linDestinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ed_faname = Utils.findRequiredViewAsType(source, R.id.ed_faname, "field 'ed_faname'", EditText.class);
    target.ed_ordername = Utils.findRequiredViewAsType(source, R.id.ed_ordername, "field 'ed_ordername'", EditText.class);
    target.ed_orderphone = Utils.findRequiredViewAsType(source, R.id.ed_orderphone, "field 'ed_orderphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ed_fadiqu, "field 'ed_fadiqu' and method 'onViewClicked'");
    target.ed_fadiqu = Utils.castView(view, R.id.ed_fadiqu, "field 'ed_fadiqu'", TextView.class);
    faDiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ed_faphone = Utils.findRequiredViewAsType(source, R.id.ed_faphone, "field 'ed_faphone'", EditText.class);
    target.ed_faaddress = Utils.findRequiredViewAsType(source, R.id.ed_faaddress, "field 'ed_faaddress'", EditText.class);
    target.ed_shouname = Utils.findRequiredViewAsType(source, R.id.ed_shouname, "field 'ed_shouname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ed_shoudiqu, "field 'ed_shoudiqu' and method 'onViewClicked'");
    target.ed_shoudiqu = Utils.castView(view, R.id.ed_shoudiqu, "field 'ed_shoudiqu'", TextView.class);
    shouDiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ed_shouphone = Utils.findRequiredViewAsType(source, R.id.ed_shouphone, "field 'ed_shouphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ed_shoudiquxian, "field 'ed_shoudiquxian' and method 'onViewClicked'");
    target.ed_shoudiquxian = Utils.castView(view, R.id.ed_shoudiquxian, "field 'ed_shoudiquxian'", TextView.class);
    shouDiquxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_fadiquxian, "field 'ed_fadiquxian' and method 'onViewClicked'");
    target.ed_fadiquxian = Utils.castView(view, R.id.ed_fadiquxian, "field 'ed_fadiquxian'", TextView.class);
    faDiquxianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to et_addrcopy, the only click bindings are the three text views tv_addrCancel,
    // tv_addrRecognize and tv_addrPaste. Everything else is a field binding with no listener.
    target.linfa = Utils.findRequiredViewAsType(source, R.id.linfa, "field 'linfa'", LinearLayout.class);
    target.linshou = Utils.findRequiredViewAsType(source, R.id.linshou, "field 'linshou'", LinearLayout.class);
    target.ed_shouaddress = Utils.findRequiredViewAsType(source, R.id.ed_shouaddress, "field 'ed_shouaddress'", EditText.class);
    target.lv_fa = Utils.findRequiredViewAsType(source, R.id.lv_fa, "field 'lv_fa'", ListView.class);
    target.lv_shou = Utils.findRequiredViewAsType(source, R.id.lv_shou, "field 'lv_shou'", ListView.class);
    target.lin_address_phone = Utils.findRequiredViewAsType(source, R.id.lin_address_phone, "field 'lin_address_phone'", LinearLayout.class);
    target.tv_tip_address = Utils.findRequiredViewAsType(source, R.id.tv_tip_address, "field 'tv_tip_address'", TextView.class);
    target.lin_view_copyaddress = Utils.findRequiredViewAsType(source, R.id.lin_view_copyaddress, "field 'lin_view_copyaddress'", LinearLayout.class);
    target.lin_addrBottom = Utils.findRequiredViewAsType(source, R.id.lin_addrBottom, "field 'lin_addrBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addrCancel, "field 'tv_addrCancel' and method 'onViewClicked'");
    target.tv_addrCancel = Utils.castView(view, R.id.tv_addrCancel, "field 'tv_addrCancel'", TextView.class);
    addrCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addrRecognize, "field 'tv_addrRecognize' and method 'onViewClicked'");
    target.tv_addrRecognize = Utils.castView(view, R.id.tv_addrRecognize, "field 'tv_addrRecognize'", TextView.class);
    addrRecognizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addrPaste, "field 'tv_addrPaste' and method 'onViewClicked'");
    target.tv_addrPaste = Utils.castView(view, R.id.tv_addrPaste, "field 'tv_addrPaste'", TextView.class);
    addrPasteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_addrcopy = Utils.findRequiredViewAsType(source, R.id.et_addrcopy, "field 'et_addrcopy'", EditText.class);
    // R.id.bt_tijiao is bound only for its click, with no field on the activity. Its view is kept in
    // copyAddrView so unbind() can detach the listener.
    view = Utils.findRequiredView(source, R.id.bt_tijiao, "method 'onViewClicked'");
    copyAddrView = view;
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
    // The field is copied to a local and then nulled, so the null check turns a second unbind()
    // into an IllegalStateException instead of a NullPointerException further down.
    SendAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments null all 28 activity fields set in the constructor, which drops the
    // activity's references to the views.
    target.ShowBack = null;
    target.tvTitle = null;
    target.lin_origin = null;
    target.lin_destination = null;
    target.ed_faname = null;
    target.ed_ordername = null;
    target.ed_orderphone = null;
    target.ed_fadiqu = null;
    target.ed_faphone = null;
    target.ed_faaddress = null;
    target.ed_shouname = null;
    target.ed_shoudiqu = null;
    target.ed_shouphone = null;
    target.ed_shoudiquxian = null;
    target.ed_fadiquxian = null;
    target.linfa = null;
    target.linshou = null;
    target.ed_shouaddress = null;
    target.lv_fa = null;
    target.lv_shou = null;
    target.lin_address_phone = null;
    target.tv_tip_address = null;
    target.lin_view_copyaddress = null;
    target.lin_addrBottom = null;
    target.tv_addrCancel = null;
    target.tv_addrRecognize = null;
    target.tv_addrPaste = null;
    target.et_addrcopy = null;

    // Removing each listener cuts the link from the view back to the activity that the captured
    // target creates. The view fields are then nulled, so this binder holds nothing afterwards,
    // and restoring clicks needs a new binding.
    showBackView.setOnClickListener(null);
    showBackView = null;
    linOriginView.setOnClickListener(null);
    linOriginView = null;
    linDestinationView.setOnClickListener(null);
    linDestinationView = null;
    faDiquView.setOnClickListener(null);
    faDiquView = null;
    shouDiquView.setOnClickListener(null);
    shouDiquView = null;
    shouDiquxianView.setOnClickListener(null);
    shouDiquxianView = null;
    faDiquxianView.setOnClickListener(null);
    faDiquxianView = null;
    addrCancelView.setOnClickListener(null);
    addrCancelView = null;
    addrRecognizeView.setOnClickListener(null);
    addrRecognizeView = null;
    addrPasteView.setOnClickListener(null);
    addrPasteView = null;
    copyAddrView.setOnClickListener(null);
    copyAddrView = null;
  }
}
