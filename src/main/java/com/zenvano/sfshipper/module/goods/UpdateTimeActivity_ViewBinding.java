/*
 * Connects the UpdateTimeActivity layout to the activity's fields and sends clicks on four views
 * to its onViewClicked: back, the two time controls, and commit. The constructor finds each
 * required view by id and keeps every clickable view so that unbind can remove its listener.
 * unbind may run only once; it nulls the three view fields and detaches all four listeners.
 */
package com.zenvano.sfshipper.module.goods;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

public class UpdateTimeActivity_ViewBinding implements Unbinder {

    private UpdateTimeActivity target;
    private View viewBack;
    private View viewTime;
    private View viewCommit;
    private View viewTimeButton;

    @UiThread
    public UpdateTimeActivity_ViewBinding(final UpdateTimeActivity target, View source) {
        this.target = target;

        View view;
        target.tv_left = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'onViewClicked'"), R.id.tv_left, "field 'tv_left'", RelativeLayout.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // button2 is both the et_time field and a click target, so it is found once, cast for the
        // field, and kept in viewTime.
        target.et_time = Utils.castView(view = Utils.findRequiredView(source, R.id.button2, "field 'et_time' and method 'onViewClicked'"), R.id.button2, "field 'et_time'", TextView.class);
        viewTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // begin_commit and button3 have no fields in the activity, only the click handler, so
        // viewCommit and viewTimeButton are their only references here.
        view = Utils.findRequiredView(source, R.id.begin_commit, "method 'onViewClicked'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.button3, "method 'onViewClicked'");
        viewTimeButton = view;
        // Like the other three, this listener is debounced, so repeated quick taps do not open the
        // picker twice.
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
        UpdateTimeActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_left = null;
        target.tv_title = null;
        target.et_time = null;

        // Every view saved in the constructor has its listener removed here, so none of the four
        // views can call onViewClicked on an activity that is being torn down.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewTimeButton.setOnClickListener(null);
        viewTimeButton = null;
    }
}
