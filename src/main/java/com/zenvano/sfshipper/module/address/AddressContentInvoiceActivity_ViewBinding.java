/*
 * Connects AddressContentInvoiceActivity to its layout. The constructor looks up each required
 * view, casts it, stores it in the activity's bound fields, and gives ShowBack, tv_city, next and
 * clearFocus debouncing click listeners that all forward to onViewClicked. Those four views are
 * kept here so that unbind can detach their listeners and null every field, after which the
 * binding cannot be used again.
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

public class AddressContentInvoiceActivity_ViewBinding implements Unbinder {
    private AddressContentInvoiceActivity target;
    private View showBackView;
    private View cityView;
    private View nextView;
    private View clearFocusView;

    @UiThread
    public AddressContentInvoiceActivity_ViewBinding(final AddressContentInvoiceActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws when the id is absent from source, so a layout that lacks any of
        // these ids fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
        showBackView = view;
        // DebouncingOnClickListener drops clicks that arrive right after an accepted one, then
        // calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", EditText.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tv_city' and method 'onViewClicked'");
        target.tv_city = Utils.castView(view, R.id.tv_city, "field 'tv_city'", TextView.class);
        cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.search_list = Utils.findRequiredViewAsType(source, R.id.searchResultList, "field 'search_list'", ListView.class);
        // clearFocus gets only a click handler and no field, which is why the description names
        // just the method.
        view = Utils.findRequiredView(source, R.id.clearFocus, "method 'onViewClicked'");
        clearFocusView = view;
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
        AddressContentInvoiceActivity target = this.target;
        // A second unbind throws instead of silently nulling again.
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

        // Listeners are removed from the saved views so that the views no longer hold the
        // activity.
        showBackView.setOnClickListener(null);
        showBackView = null;
        cityView.setOnClickListener(null);
        cityView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        clearFocusView.setOnClickListener(null);
        clearFocusView = null;
    }
}
