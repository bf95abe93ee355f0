/*
 * Connects UploadOrderRemarkActivity's annotated fields to the views of its inflated layout. It
 * sends clicks on the back control and the submit button to onViewClicked. Each lookup by id fails
 * during construction if the view is missing or has the wrong type, so the layout must contain
 * every id used here. The two clickable views are kept in their own fields so unbind can detach
 * their listeners.
 */
package com.zenvano.sfshipper.module.tab.Order.details.remarkimg;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.util.DeplayInputCharacterLenghtEditText;

public class UploadOrderRemarkActivity_ViewBinding implements Unbinder {
	private UploadOrderRemarkActivity target;

	private View showBackView;

	private View nextView;

	@UiThread
	public UploadOrderRemarkActivity_ViewBinding(final UploadOrderRemarkActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
		target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
		showBackView = view;
		// Both click listeners share one handler, which tells them apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
		target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
		nextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.lin_imgother = Utils.findRequiredViewAsType(source, R.id.lin_imgother, "field 'lin_imgother'", LinearLayout.class);
		target.lin_upother = Utils.findRequiredViewAsType(source, R.id.lin_upother, "field 'lin_upother'", LinearLayout.class);
		target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
		target.et_device = Utils.findRequiredViewAsType(source, R.id.et_device, "field 'et_device'", EditText.class);
		// The remark field is cast to the custom DeplayInputCharacterLenghtEditText type, so the
		// layout must declare that view class for this id.
		target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", DeplayInputCharacterLenghtEditText.class);
		target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
		target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		UploadOrderRemarkActivity target = this.target;
		// A second unbind throws, because target is nulled on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling every bound field drops the activity's references to the layout's views after
		// unbinding.
		target.ShowBack = null;
		target.toolbar = null;
		target.tvTitle = null;
		target.next = null;
		target.lin_imgother = null;
		target.lin_upother = null;
		target.et_company = null;
		target.et_device = null;
		target.et_remark = null;
		target.rvImage = null;
		target.recycler_view = null;

		// Detaching the listeners stops further clicks from reaching an activity whose bindings
		// are cleared.
		showBackView.setOnClickListener(null);
		showBackView = null;
		nextView.setOnClickListener(null);
		nextView = null;
	}
}
