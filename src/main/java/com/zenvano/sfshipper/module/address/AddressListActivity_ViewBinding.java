/*
 * Connects AddressListActivity to its layout. The constructor looks up the search box, recycler
 * view, ShowBack and title into the activity's fields, and gives ShowBack and next debouncing
 * click listeners that forward to onViewClicked. unbind clears those fields, detaches both
 * listeners and can be called only once.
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

public class AddressListActivity_ViewBinding implements Unbinder {
    private AddressListActivity target;
    private View showBackView;
    private View nextView;

    @UiThread
    public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
        this.target = target;
        View view;
        // Each required lookup throws if the layout lacks the id.
        target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.mClearEditText, "field 'mClearEditText'", ClearEditText.class);
        target.mHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.mHomeRecyclerView, "field 'mHomeRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
        showBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // next is bound only for clicks; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.next, "method 'onViewClicked'");
        nextView = view;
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
        AddressListActivity target = this.target;
        // Calling unbind a second time throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mClearEditText = null;
        target.mHomeRecyclerView = null;
        target.ShowBack = null;
        target.tvTitle = null;

        // Detaching the listeners stops the views from keeping the activity reachable.
        showBackView.setOnClickListener(null);
        showBackView = null;
        nextView.setOnClickListener(null);
        nextView = null;
    }
}
