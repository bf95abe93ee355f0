/*
 * Connects an AddressContentActivity to its layout: the constructor looks up each required view by
 * id, casts it to the field's type and stores it on the activity, and wires the back, city and
 * next views to onViewClicked. It keeps those three views so unbind can detach their listeners,
 * and unbind clears every bound field on the activity.
 */
package com.zenvano.sfshipper.module.address;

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

public class AddressContentActivity_ViewBinding implements Unbinder {
  private AddressContentActivity target;

  private View showBackView;

  private View cityView;

  private View nextView;

  /**
   * Fails if any listed id is missing or of the wrong type, naming the field in the message;
   * marked to run on the UI thread.
   */
  @UiThread
  public AddressContentActivity_ViewBinding(final AddressContentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.Show_back, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.Show_back, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    // Each listener forwards the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
    target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.search_list = Utils.findRequiredViewAsType(source, R.id.search_list, "field 'search_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressContentActivity target = this.target;
    // A second unbind throws, because target is cleared first and that later call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.tvTitle = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.tv_city = null;
    target.next = null;
    target.search_list = null;

    // Listeners are removed through the saved views, since the activity's fields were already
    // nulled above.
    showBackView.setOnClickListener(null);
    showBackView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
