/*
 * Connects SpecialLineOrderActivity's annotated fields to the views in its layout and sends clicks
 * from the back, origin and destination views to onViewClicked. The constructor assigns the ten
 * fields from source. It keeps the three clickable views so that unbind can detach their listeners
 * after clearing the fields. The refresh layout is cast to the RefreshLayout interface type that
 * the activity's field uses.
 */
package com.zenvano.sfshipper.module.specialLineOrder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfshipper.R;

public class SpecialLineOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are gone.
   */
  private SpecialLineOrderActivity target;

  /**
   * Kept only so that unbind can remove the listeners from the back, origin and destination views.
   */
  private View viewShowBack;

  private View viewStart;

  private View viewEnd;

  @UiThread
  public SpecialLineOrderActivity_ViewBinding(final SpecialLineOrderActivity target, View source) {
    this.target = target;

    View view;
    // The back view both fills the ShowBack field and forwards clicks.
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
    // The view found under refresh_layout must implement RefreshLayout, or the lookup throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_special_line, "field 'recyclerView'", RecyclerView.class);
    target.pop = Utils.findRequiredViewAsType(source, R.id.pop, "field 'pop'", LinearLayout.class);
    target.lin_bg = Utils.findRequiredViewAsType(source, R.id.lin_bg, "field 'lin_bg'", LinearLayout.class);
    target.tv_start_address = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tv_start_address'", TextView.class);
    target.iv_start = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'iv_start'", ImageView.class);
    target.tv_end_address = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tv_end_address'", TextView.class);
    target.iv_end = Utils.findRequiredViewAsType(source, R.id.iv_end, "field 'iv_end'", ImageView.class);
    // The origin and destination headers get only listeners; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.ll_start, "method 'onViewClicked'");
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end, "method 'onViewClicked'");
    viewEnd = view;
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
    SpecialLineOrderActivity target = this.target;
    // Throws when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets all ten view fields on the activity to null so it no longer references the views.
    target.ShowBack = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.pop = null;
    target.lin_bg = null;
    target.tv_start_address = null;
    target.iv_start = null;
    target.tv_end_address = null;
    target.iv_end = null;

    // The listeners capture target, so detaching them lets the views drop their references to the
    // activity.
    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
  }
}
