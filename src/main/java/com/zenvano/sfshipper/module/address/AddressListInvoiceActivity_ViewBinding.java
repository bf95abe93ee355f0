/*
 * Connects the activity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view, casts it to the field's type and stores it on the
 * target. It routes clicks on the back area and on the add button to onViewClicked through
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind undoes all of this and can
 * run only once per binding.
 */
package com.zenvano.sfshipper.module.address;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.util.view.ClearEditText;

public class AddressListInvoiceActivity_ViewBinding implements Unbinder {
    private AddressListInvoiceActivity target;

    /**
     * The clicked views are kept so that unbind can remove their listeners afterwards.
     */
    private View viewShowBack;

    private View viewTvAdd;

    @UiThread
    public AddressListInvoiceActivity_ViewBinding(final AddressListInvoiceActivity target, View source) {
        this.target = target;

        View view;
        target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.mClearEditText, "field 'mClearEditText'", ClearEditText.class);
        target.mHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.mHomeRecyclerView, "field 'mHomeRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
        viewShowBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onViewClicked'");
        viewTvAdd = view;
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
        AddressListInvoiceActivity target = this.target;
        // A second unbind fails at once, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to the views after unbinding.
        target.mClearEditText = null;
        target.mHomeRecyclerView = null;
        target.ShowBack = null;
        target.tvTitle = null;

        viewShowBack.setOnClickListener(null);
        viewShowBack = null;
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
    }
}
