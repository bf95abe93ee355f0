/*
 * Binds WorkerInfoActivity's annotated fields to views under a given root. Clicks on the back,
 * delete and role views are routed to onViewClicked through ButterKnife's
 * DebouncingOnClickListener. The constructor runs on the UI thread against an inflated layout.
 * unbind reverses this once, clearing the fields and the three click listeners.
 */
package com.zenvano.sfshipper.module.worker;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

public class WorkerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null as the sign that the bindings were already cleared.
   */
  private WorkerInfoActivity target;

  /**
   * The clickable views are kept separately so unbind can still detach their listeners after the
   * activity's fields are nulled.
   */
  private View showBackView;

  private View btnDeleteView;

  private View btnUpygView;

  @UiThread
  public WorkerInfoActivity_ViewBinding(final WorkerInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent under source, so a layout
    // missing any bound id fails at bind time.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    // ButterKnife debounces each click before it reaches onViewClicked, which then branches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onViewClicked'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upyg, "field 'btn_upyg' and method 'onViewClicked'");
    target.btn_upyg = Utils.castView(view, R.id.btn_upyg, "field 'btn_upyg'", Button.class);
    btnUpygView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    // viewDay, viewWeek and viewMon stay plain View, the type resizeByText takes.
    target.viewDay = Utils.findRequiredView(source, R.id.view_day, "field 'viewDay'");
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.viewWeek = Utils.findRequiredView(source, R.id.view_week, "field 'viewWeek'");
    target.tvMon = Utils.findRequiredViewAsType(source, R.id.tv_mon, "field 'tvMon'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sf = Utils.findRequiredViewAsType(source, R.id.tv_sf, "field 'tv_sf'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.viewMon = Utils.findRequiredView(source, R.id.view_mon, "field 'viewMon'");
    target.iv_touxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'iv_touxiang'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkerInfoActivity target = this.target;
    // A second call throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.tvTitle = null;
    target.btn_delete = null;
    target.btn_upyg = null;
    target.tvDay = null;
    target.viewDay = null;
    target.tvWeek = null;
    target.viewWeek = null;
    target.tvMon = null;
    target.tv_name = null;
    target.tv_sf = null;
    target.tv_phone = null;
    target.viewMon = null;
    target.iv_touxiang = null;

    // Listeners are removed through the saved references, since the activity's fields were nulled
    // above.
    showBackView.setOnClickListener(null);
    showBackView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnUpygView.setOnClickListener(null);
    btnUpygView = null;
  }
}
