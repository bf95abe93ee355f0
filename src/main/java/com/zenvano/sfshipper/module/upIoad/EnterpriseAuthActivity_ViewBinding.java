/*
 * Binds the activity's annotated fields to views under the given root and sends clicks on five of
 * them to onViewClicked. The constructor looks up each view by id and throws if one is missing or
 * has the wrong type, keeping the clickable views so their listeners can be removed later. unbind
 * nulls every bound field and detaches those listeners, and may run only once; a second call
 * throws IllegalStateException.
 */
package com.zenvano.sfshipper.module.upIoad;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

public class EnterpriseAuthActivity_ViewBinding implements Unbinder {
  private EnterpriseAuthActivity target;

  /**
   * The clickable views are kept here, apart from the target's fields, because unbind nulls those
   * fields before it removes the listeners.
   */
  private View viewShowBack;

  private View viewBtNext;

  private View viewIvEnterprise;

  private View viewIvEnterpriseShow;

  private View viewTvDownmu;

  @UiThread
  public EnterpriseAuthActivity_ViewBinding(final EnterpriseAuthActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, and appears in the
    // exception thrown when the id is absent; castView then checks the RelativeLayout type.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    // Each tap is forwarded to onViewClicked, which applies its own XUtil fast-click check on top
    // of this debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rel_bgshouquanshow = Utils.findRequiredViewAsType(source, R.id.rel_bgshouquanshow, "field 'rel_bgshouquanshow'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'onViewClicked'");
    target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", Button.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_changeShouQuan = Utils.findRequiredViewAsType(source, R.id.iv_changeShouQuan, "field 'iv_changeShouQuan'", TextView.class);
    target.rel_bgshouquan = Utils.findRequiredViewAsType(source, R.id.rel_bgshouquan, "field 'rel_bgshouquan'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_enterprise, "field 'iv_enterprise' and method 'onViewClicked'");
    target.iv_enterprise = Utils.castView(view, R.id.iv_enterprise, "field 'iv_enterprise'", ImageView.class);
    viewIvEnterprise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_enterprise_show, "field 'iv_enterprise_show' and method 'onViewClicked'");
    target.iv_enterprise_show = Utils.castView(view, R.id.iv_enterprise_show, "field 'iv_enterprise_show'", ImageView.class);
    viewIvEnterpriseShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_downmu, "field 'tv_downmu' and method 'onViewClicked'");
    target.tv_downmu = Utils.castView(view, R.id.tv_downmu, "field 'tv_downmu'", TextView.class);
    viewTvDownmu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_enterprise_show = Utils.findRequiredViewAsType(source, R.id.layout_enterprise_show, "field 'layout_enterprise_show'", LinearLayout.class);
    target.et_jujue = Utils.findRequiredViewAsType(source, R.id.et_jujue, "field 'et_jujue'", TextView.class);
    target.lin_jujue = Utils.findRequiredViewAsType(source, R.id.lin_jujue, "field 'lin_jujue'", LinearLayout.class);
    // lin_jujue_line is declared as a plain View, so it is assigned without a typed lookup.
    target.lin_jujue_line = Utils.findRequiredView(source, R.id.lin_jujue_line, "field 'lin_jujue_line'");
    target.tv_fall = Utils.findRequiredViewAsType(source, R.id.tv_fall, "field 'tv_fall'", TextView.class);
    target.tv_loading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tv_loading'", TextView.class);
    target.layout_enterprise = Utils.findRequiredViewAsType(source, R.id.layout_enterprise, "field 'layout_enterprise'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseAuthActivity target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeated call
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.rel_bgshouquanshow = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.bt_next = null;
    target.iv_changeShouQuan = null;
    target.rel_bgshouquan = null;
    target.iv_enterprise = null;
    target.iv_enterprise_show = null;
    target.tv_downmu = null;
    target.layout_enterprise_show = null;
    target.et_jujue = null;
    target.lin_jujue = null;
    target.lin_jujue_line = null;
    target.tv_fall = null;
    target.tv_loading = null;
    target.layout_enterprise = null;

    // Removing the listeners from the saved views stops them from calling into the activity after
    // unbinding.
    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewIvEnterprise.setOnClickListener(null);
    viewIvEnterprise = null;
    viewIvEnterpriseShow.setOnClickListener(null);
    viewIvEnterpriseShow = null;
    viewTvDownmu.setOnClickListener(null);
    viewTvDownmu = null;
  }
}
