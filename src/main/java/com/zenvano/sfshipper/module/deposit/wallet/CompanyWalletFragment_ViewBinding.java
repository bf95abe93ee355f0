/*
 * Connects CompanyWalletFragment to its inflated layout. The constructor finds the balance text
 * and the refresh layout by ID and stores them in the fragment's fields. It then hooks up the
 * statement and top-up views so that their clicks reach onViewClicked. unbind reverses all of this
 * and may run only once.
 */
package com.zenvano.sfshipper.module.deposit.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvano.sfshipper.R;

public class CompanyWalletFragment_ViewBinding implements Unbinder {
    private CompanyWalletFragment target;

    private View fundBillView;
    private View actionView;

    @UiThread
    public CompanyWalletFragment_ViewBinding(CompanyWalletFragment target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw when the ID is missing from the layout, and the error
        // names the field or method given in the description string.
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        fundBillView = view;
        // DebouncingOnClickListener drops a click that arrives while a previous one is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        actionView = view;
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
        CompanyWalletFragment target = this.target;
        // Clearing target first makes a second unbind fail with IllegalStateException instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_money = null;
        target.refreshLayout = null;

        fundBillView.setOnClickListener(null);
        fundBillView = null;
        actionView.setOnClickListener(null);
        actionView = null;
    }
}
