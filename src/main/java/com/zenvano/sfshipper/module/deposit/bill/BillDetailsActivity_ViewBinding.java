/*
 * Connects BillDetailsActivity's annotated fields to the views under a root view and routes clicks
 * on ShowBack and ll_call to its onViewClicked. The constructor looks up each id under source and
 * casts it to the field's type. The two clickable views are also kept in fields so that unbind can
 * remove their listeners. unbind nulls every view field on the activity and detaches both
 * listeners; a second call throws.
 */
package com.zenvano.sfshipper.module.deposit.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zenvano.sfshipper.R;

public class BillDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null here marks the binding as already released.
   */
  private BillDetailsActivity target;

  private View viewShowBack;

  private View viewCall;

  @UiThread
  public BillDetailsActivity_ViewBinding(final BillDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type. A layout change therefore fails when the screen binds, not later as a
    // null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // ShowBack is looked up once and serves both as the field and as the click source, so it is
    // found as a plain View and cast separately.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    // DebouncingOnClickListener ignores clicks that follow a previous one too closely, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_progress1 = Utils.findRequiredViewAsType(source, R.id.iv_progress1, "field 'iv_progress1'", ImageView.class);
    target.iv_progress2 = Utils.findRequiredViewAsType(source, R.id.iv_progress2, "field 'iv_progress2'", ImageView.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
    target.iv_one = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'iv_one'", TextView.class);
    target.iv_two = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'iv_two'", TextView.class);
    target.iv_three = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'iv_three'", TextView.class);
    target.tv_progress1 = Utils.findRequiredViewAsType(source, R.id.tv_progress1, "field 'tv_progress1'", TextView.class);
    target.tv_progress2 = Utils.findRequiredViewAsType(source, R.id.tv_progress2, "field 'tv_progress2'", TextView.class);
    target.tv_progress3 = Utils.findRequiredViewAsType(source, R.id.tv_progress3, "field 'tv_progress3'", TextView.class);
    target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_goal = Utils.findRequiredViewAsType(source, R.id.tv_goal, "field 'tv_goal'", TextView.class);
    target.tv_time_create = Utils.findRequiredViewAsType(source, R.id.tv_time_create, "field 'tv_time_create'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.icon_type = Utils.findRequiredViewAsType(source, R.id.icon_type, "field 'icon_type'", ImageView.class);
    // ll_call has no field on the activity; the view is kept only in viewCall so that its listener
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onViewClicked'");
    viewCall = view;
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
    BillDetailsActivity target = this.target;
    // target is null only after an earlier unbind, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ShowBack = null;
    target.iv_progress1 = null;
    target.iv_progress2 = null;
    target.tv_time1 = null;
    target.tv_time2 = null;
    target.tv_time3 = null;
    target.iv_one = null;
    target.iv_two = null;
    target.iv_three = null;
    target.tv_progress1 = null;
    target.tv_progress2 = null;
    target.tv_progress3 = null;
    target.tv_source = null;
    target.tv_money = null;
    target.tv_info = null;
    target.tv_goal = null;
    target.tv_time_create = null;
    target.tv_num = null;
    target.icon_type = null;

    // Each anonymous listener captures target, so clearing the listeners stops the views from
    // referencing the activity.
    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
    viewCall.setOnClickListener(null);
    viewCall = null;
  }
}
