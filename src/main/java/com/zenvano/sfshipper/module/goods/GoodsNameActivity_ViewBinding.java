/*
 * Connects the views of the GoodsNameActivity layout to the activity's fields and sends clicks on
 * the back and submit views to its onViewClicked. The constructor looks up each required view by
 * id. It keeps the two clickable views so that unbind can detach their listeners later. unbind
 * works once: it nulls the activity's view fields and removes both listeners, so the views no
 * longer call into the activity.
 */
package com.zenvano.sfshipper.module.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsNameActivity_ViewBinding implements Unbinder {

    private GoodsNameActivity target;
    private View viewBack;
    private View viewSubmit;

    @UiThread
    public GoodsNameActivity_ViewBinding(final GoodsNameActivity target, View source) {
        this.target = target;

        View view;
        target.mHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mHomeRecyclerView'", RecyclerView.class);
        target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
        target.ed_search = Utils.findRequiredViewAsType(source, R.id.et_query, "field 'ed_search'", EditText.class);
        // tv_left is both a bound field and a click target, so it is found once as a plain View,
        // cast for the field, and kept in viewBack for unbind.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(view, R.id.tv_left, "field 'ShowBack'", RelativeLayout.class);
        viewBack = view;
        // DebouncingOnClickListener filters out clicks that arrive in quick succession, so a
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // tv_sumbit has no field in the activity, only the click handler, so the only reference to
        // it is viewSubmit.
        view = Utils.findRequiredView(source, R.id.tv_sumbit, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsNameActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of touching views
        // that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHomeRecyclerView = null;
        target.mFlowLayout = null;
        target.ed_search = null;
        target.ShowBack = null;
        target.tvTitle = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
