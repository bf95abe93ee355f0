/*
 * Connects DriverInfoActivity's layout to its fields. The constructor looks up each required view
 * by resource id in the source view, casts it to the field's type and stores it on the target. For
 * the twelve clickable views it also keeps its own reference and installs a debounced listener
 * that forwards every click to the single target.onViewClicked handler. unbind undoes this: it
 * nulls the target's view fields and detaches the listeners through the held references, and it
 * may succeed only once per binding.
 */
package com.zenvano.sfshipper.module.tab.Order.driver;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvano.sfshipper.R;

public class DriverInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, and that null is what marks the
     * bindings as cleared.
     */
    private DriverInfoActivity target;

    /**
     * Clickable views are held here as well as on the target, so unbind can still remove their
     * listeners after the target's fields have been nulled.
     */
    private View viewShowBack;
    private View viewLinCall;
    private View viewIdcard1;
    private View viewIdcard2;
    private View viewJsz1;
    private View viewJsz2;
    private View viewCyzge1;
    private View viewDlys1;
    private View viewXsz1;
    private View viewXsz2;
    private View viewXsz3;
    private View viewXsz4;

    /**
     * Must run on the UI thread, with source being the root the layout was inflated into. Each
     * lookup throws if the id is missing or the view has the wrong type, and the quoted
     * description names the field and method in that message. A layout change therefore fails here
     * instead of at first use of the field.
     */
    @UiThread
    public DriverInfoActivity_ViewBinding(final DriverInfoActivity target, View source) {
        this.target = target;

        View view;
        // Clickable fields take two steps, findRequiredView and then castView, because the untyped
        // view is also needed for the stored reference and the listener.
        view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
        viewShowBack = view;
        // The debouncing listener ignores rapid repeat taps. All twelve listeners call the same
        // onViewClicked, so that method must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which looks up and casts in
        // one call and keeps no extra reference.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tv_drivercarnum = Utils.findRequiredViewAsType(source, R.id.tv_drivercarnum, "field 'tv_drivercarnum'", TextView.class);
        target.tv_drivername = Utils.findRequiredViewAsType(source, R.id.tv_drivername, "field 'tv_drivername'", TextView.class);
        target.tv_hint_info = Utils.findRequiredViewAsType(source, R.id.tv_hint_info, "field 'tv_hint_info'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_call, "field 'lin_call' and method 'onViewClicked'");
        target.lin_call = Utils.castView(view, R.id.lin_call, "field 'lin_call'", LinearLayout.class);
        viewLinCall = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lin_idcard = Utils.findRequiredViewAsType(source, R.id.lin_idcard, "field 'lin_idcard'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_idcard1, "field 'iv_idcard1' and method 'onViewClicked'");
        target.iv_idcard1 = Utils.castView(view, R.id.iv_idcard1, "field 'iv_idcard1'", ImageView.class);
        viewIdcard1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_idcard2, "field 'iv_idcard2' and method 'onViewClicked'");
        target.iv_idcard2 = Utils.castView(view, R.id.iv_idcard2, "field 'iv_idcard2'", ImageView.class);
        viewIdcard2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_jsz1, "field 'iv_jsz1' and method 'onViewClicked'");
        target.iv_jsz1 = Utils.castView(view, R.id.iv_jsz1, "field 'iv_jsz1'", ImageView.class);
        viewJsz1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_jsz2, "field 'iv_jsz2' and method 'onViewClicked'");
        target.iv_jsz2 = Utils.castView(view, R.id.iv_jsz2, "field 'iv_jsz2'", ImageView.class);
        viewJsz2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cyzge1, "field 'iv_cyzge1' and method 'onViewClicked'");
        target.iv_cyzge1 = Utils.castView(view, R.id.iv_cyzge1, "field 'iv_cyzge1'", ImageView.class);
        viewCyzge1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_dlys1, "field 'iv_dlys1' and method 'onViewClicked'");
        target.iv_dlys1 = Utils.castView(view, R.id.iv_dlys1, "field 'iv_dlys1'", ImageView.class);
        viewDlys1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xsz1, "field 'iv_xsz1' and method 'onViewClicked'");
        target.iv_xsz1 = Utils.castView(view, R.id.iv_xsz1, "field 'iv_xsz1'", ImageView.class);
        viewXsz1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xsz2, "field 'iv_xsz2' and method 'onViewClicked'");
        target.iv_xsz2 = Utils.castView(view, R.id.iv_xsz2, "field 'iv_xsz2'", ImageView.class);
        viewXsz2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xsz3, "field 'iv_xsz3' and method 'onViewClicked'");
        target.iv_xsz3 = Utils.castView(view, R.id.iv_xsz3, "field 'iv_xsz3'", ImageView.class);
        viewXsz3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_xsz4, "field 'iv_xsz4' and method 'onViewClicked'");
        target.iv_xsz4 = Utils.castView(view, R.id.iv_xsz4, "field 'iv_xsz4'", ImageView.class);
        viewXsz4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Every lookup is independent of the others, so the order of these bindings has no effect.
        target.lin_dlys = Utils.findRequiredViewAsType(source, R.id.lin_dlys, "field 'lin_dlys'", LinearLayout.class);
        target.lin_cyzg = Utils.findRequiredViewAsType(source, R.id.lin_cyzg, "field 'lin_cyzg'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DriverInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so the binding counts as used from this point
        // on.
        this.target = null;

        target.ShowBack = null;
        target.tvTitle = null;
        target.tv_drivercarnum = null;
        target.tv_drivername = null;
        target.tv_hint_info = null;
        target.lin_call = null;
        target.lin_idcard = null;
        target.iv_idcard1 = null;
        target.iv_idcard2 = null;
        target.iv_jsz1 = null;
        target.iv_jsz2 = null;
        target.iv_cyzge1 = null;
        target.iv_dlys1 = null;
        target.iv_xsz1 = null;
        target.iv_xsz2 = null;
        target.iv_xsz3 = null;
        target.iv_xsz4 = null;
        target.lin_dlys = null;
        target.lin_cyzg = null;

        // Listeners are removed through the held references, since the target's fields are already
        // null here. Removing them drops the anonymous listeners, which capture the activity.
        viewShowBack.setOnClickListener(null);
        viewShowBack = null;
        viewLinCall.setOnClickListener(null);
        viewLinCall = null;
        viewIdcard1.setOnClickListener(null);
        viewIdcard1 = null;
        viewIdcard2.setOnClickListener(null);
        viewIdcard2 = null;
        viewJsz1.setOnClickListener(null);
        viewJsz1 = null;
        viewJsz2.setOnClickListener(null);
        viewJsz2 = null;
        viewCyzge1.setOnClickListener(null);
        viewCyzge1 = null;
        viewDlys1.setOnClickListener(null);
        viewDlys1 = null;
        viewXsz1.setOnClickListener(null);
        viewXsz1 = null;
        viewXsz2.setOnClickListener(null);
        viewXsz2 = null;
        viewXsz3.setOnClickListener(null);
        viewXsz3 = null;
        viewXsz4.setOnClickListener(null);
        viewXsz4 = null;
    }
}
