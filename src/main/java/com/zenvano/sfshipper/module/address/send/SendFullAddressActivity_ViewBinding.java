/*
 * Binds the six views of SendFullAddressActivity by id and sends clicks on the back area and the
 * next button to its onViewClicked through debouncing listeners. unbind() clears the fields and
 * the two listeners once, and a second call throws.
 */
package com.zenvano.sfshipper.module.address.send;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

public class SendFullAddressActivity_ViewBinding implements Unbinder {
  private SendFullAddressActivity target;

  private View showBackView;

  private View nextView;

  @UiThread
  public SendFullAddressActivity_ViewBinding(SendFullAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.show_back, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.show_back, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ed_address = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'ed_address'", EditText.class);
    // next is both a field and a click target, so its View is also kept in nextView for unbind().
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_diqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tv_diqu'", TextView.class);
    // The activity's lv_search field is filled from the R.id.lv_fa view, so the layout must define
    // that id.
    target.lv_search = Utils.findRequiredViewAsType(source, R.id.lv_fa, "field 'lv_search'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled first, so a repeated call fails at the check with an IllegalStateException.
    SendFullAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.tvTitle = null;
    target.ed_address = null;
    target.next = null;
    target.tv_diqu = null;
    target.lv_search = null;

    // Clearing the listeners drops the captured target that both views hold.
    showBackView.setOnClickListener(null);
    showBackView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
