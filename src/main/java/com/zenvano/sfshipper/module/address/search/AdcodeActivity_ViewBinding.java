/*
 * Binds the views of an AdcodeActivity layout to the activity's fields and sends clicks from six
 * views to the activity's single onViewClicked handler. The constructor looks up and type-checks
 * every view in one pass, so a missing id or wrong type fails right away and not on first use. The
 * binding keeps its own references to the clickable views. unbind() can then detach their
 * listeners after the activity's fields are nulled. unbind() is meant to run once per binding; a
 * second call throws.
 */
package com.zenvano.sfshipper.module.address.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.util.view.ClearEditText;
import com.zenvano.sfshipper.util.view.AutoGridView;

public class AdcodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which uses null here as its "already unbound" check.
   */
  private AdcodeActivity activity;

  /**
   * References to the views that got click listeners, kept here because the activity's own fields
   * are nulled first during unbind().
   */
  private View showBackView;
  private View tvShengView;
  private View tvShiView;
  private View tvXianView;
  private View btnMoreView;
  private View clickTargetView;

  @UiThread
  public AdcodeActivity_ViewBinding(final AdcodeActivity target, View source) {
    this.activity = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from source; the
    // description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    // castView fails with an exception naming this field if the found view is not a
    // RelativeLayout.
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    showBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled, so a double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same method, and the clicked view passed in is the only
        // way the activity can tell the six sources apart.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept by the binding,
    // since unbind() only nulls their fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.sortListView, "field 'sortListView'", RecyclerView.class);
    target.rv_lishi = Utils.findRequiredViewAsType(source, R.id.rv_lishi, "field 'rv_lishi'", RecyclerView.class);
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'mClearEditText'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sheng, "field 'tv_sheng' and method 'onViewClicked'");
    target.tv_sheng = Utils.castView(view, R.id.tv_sheng, "field 'tv_sheng'", TextView.class);
    tvShengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shi, "field 'tv_shi' and method 'onViewClicked'");
    target.tv_shi = Utils.castView(view, R.id.tv_shi, "field 'tv_shi'", TextView.class);
    tvShiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xian, "field 'tv_xian' and method 'onViewClicked'");
    target.tv_xian = Utils.castView(view, R.id.tv_xian, "field 'tv_xian'", TextView.class);
    tvXianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as plain View, so no type check is made for these three.
    target.v_shenggang = Utils.findRequiredView(source, R.id.v_shenggang, "field 'v_shenggang'");
    target.v_shigang = Utils.findRequiredView(source, R.id.v_shigang, "field 'v_shigang'");
    target.v_xiangang = Utils.findRequiredView(source, R.id.v_xiangang, "field 'v_xiangang'");
    target.lin_lishi = Utils.findRequiredViewAsType(source, R.id.lin_lishi, "field 'lin_lishi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btn_more' and method 'onViewClicked'");
    target.btn_more = Utils.castView(view, R.id.btn_more, "field 'btn_more'", TextView.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.au_sheng = Utils.findRequiredViewAsType(source, R.id.au_sheng, "field 'au_sheng'", AutoGridView.class);
    target.au_shi = Utils.findRequiredViewAsType(source, R.id.au_shi, "field 'au_shi'", AutoGridView.class);
    target.au_xian = Utils.findRequiredViewAsType(source, R.id.au_xian, "field 'au_xian'", AutoGridView.class);
    // btn_reset has no field on the activity. Its view is kept only so unbind() can remove this
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    clickTargetView = view;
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
    AdcodeActivity target = this.activity;
    // Guards against a second unbind(), which would otherwise hit null listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.ShowBack = null;
    target.tvTitle = null;
    target.sortListView = null;
    target.rv_lishi = null;
    target.mClearEditText = null;
    target.tv_sheng = null;
    target.tv_shi = null;
    target.tv_xian = null;
    target.v_shenggang = null;
    target.v_shigang = null;
    target.v_xiangang = null;
    target.lin_lishi = null;
    target.btn_more = null;
    target.au_sheng = null;
    target.au_shi = null;
    target.au_xian = null;

    // The binding's own references are used here because the matching activity fields were already
    // cleared above.
    showBackView.setOnClickListener(null);
    showBackView = null;
    tvShengView.setOnClickListener(null);
    tvShengView = null;
    tvShiView.setOnClickListener(null);
    tvShiView = null;
    tvXianView.setOnClickListener(null);
    tvXianView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    clickTargetView.setOnClickListener(null);
    clickTargetView = null;
  }
}
