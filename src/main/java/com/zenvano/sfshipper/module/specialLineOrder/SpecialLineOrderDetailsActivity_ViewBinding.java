/*
 * Connects SpecialLineOrderDetailsActivity to its layout. The constructor looks up each view by id
 * in the given root view, stores it in the matching activity field, and wires the back and submit
 * views to the activity's onViewClicked. It keeps its own references to those two clickable views
 * so that unbind can detach their listeners and clear every field it set, leaving the activity
 * with no view references. Each binding can be unbound only once.
 */
package com.zenvano.sfshipper.module.specialLineOrder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

public class SpecialLineOrderDetailsActivity_ViewBinding implements Unbinder {
    private SpecialLineOrderDetailsActivity target;

    /**
     * Held only so unbind can remove this view's click listener; the activity's own field is
     * cleared separately.
     */
    private View backView;
    private View sendButtonView;

    @UiThread
    public SpecialLineOrderDetailsActivity_ViewBinding(SpecialLineOrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and the description
        // string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
        backView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which
        // forwards the clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tv_sender_city = Utils.findRequiredViewAsType(source, R.id.tv_sender_city, "field 'tv_sender_city'", TextView.class);
        target.tv_sender_province = Utils.findRequiredViewAsType(source, R.id.tv_sender_province, "field 'tv_sender_province'", TextView.class);
        target.trucks_type = Utils.findRequiredViewAsType(source, R.id.trucks_type, "field 'trucks_type'", TextView.class);
        target.total_distance = Utils.findRequiredViewAsType(source, R.id.total_distance, "field 'total_distance'", TextView.class);
        target.receiverCity = Utils.findRequiredViewAsType(source, R.id.receiverCity, "field 'receiverCity'", TextView.class);
        target.receiverProvince = Utils.findRequiredViewAsType(source, R.id.receiverProvince, "field 'receiverProvince'", TextView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
        target.tv_details_description = Utils.findRequiredViewAsType(source, R.id.tv_details_description, "field 'tv_details_description'", TextView.class);
        // submit has no field in the activity, so only its listener is bound and the view is kept
        // solely for unbind.
        view = Utils.findRequiredView(source, R.id.submit, "method 'onViewClicked'");
        sendButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialLineOrderDetailsActivity target = this.target;
        // target is set to null right after this check, so a second unbind fails here with
        // IllegalStateException instead of touching views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ShowBack = null;
        target.tvTitle = null;
        target.tv_sender_city = null;
        target.tv_sender_province = null;
        target.trucks_type = null;
        target.total_distance = null;
        target.receiverCity = null;
        target.receiverProvince = null;
        target.tv_description = null;
        target.tv_details_description = null;

        // Listeners are removed so these views no longer call onViewClicked on an activity whose
        // view fields are now null.
        backView.setOnClickListener(null);
        backView = null;
        sendButtonView.setOnClickListener(null);
        sendButtonView = null;
    }
}
