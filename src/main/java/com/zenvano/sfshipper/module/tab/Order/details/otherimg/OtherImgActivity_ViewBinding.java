/*
 * Connects OtherImgActivity's annotated view fields to the views in its inflated layout and sends
 * clicks on the back control to onViewClicked. The constructor looks up each required view by id
 * and fails if one is missing or has the wrong type. unbind clears those fields and the click
 * listener, and it may run only once.
 */
package com.zenvano.sfshipper.module.tab.Order.details.otherimg;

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

public class OtherImgActivity_ViewBinding implements Unbinder {
	private OtherImgActivity target;

	private View showBackView;

	@UiThread
	public OtherImgActivity_ViewBinding(final OtherImgActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
		target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
		showBackView = view;
		// This debounced listener forwards to the activity's handler, which checks the view id
		// itself.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		OtherImgActivity target = this.target;
		// A second unbind throws, because target is nulled the first time.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ShowBack = null;
		target.tvTitle = null;
		target.recycler_view = null;

		showBackView.setOnClickListener(null);
		showBackView = null;
	}
}
