/*
 * Connects PersonalInfoActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view in the source view, casts it to the field's type and
 * assigns it to the activity. The four clickable views get a DebouncingOnClickListener that
 * forwards to onViewClicked, and those views are also kept here. unbind nulls every activity field
 * and detaches the listeners, and it may run only once.
 */
package com.zenvano.sfshipper.module.setting.info;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and used as the marker that the bindings are still live.
   */
  private PersonalInfoActivity target;

  /**
   * The four clickable views are held here only so that unbind can remove their listeners.
   */
  private View viewShowBack;

  private View viewNext;

  private View viewAddIdFront;

  private View viewAddIdBack;

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity's shared
    // onViewClicked switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that are not clickable are found and cast in one call and need no stored reference.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_hint_info = Utils.findRequiredViewAsType(source, R.id.tv_hint_info, "field 'tv_hint_info'", TextView.class);
    target.Et_Name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'Et_Name'", EditText.class);
    target.Et_CardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'Et_CardNum'", EditText.class);
    target.tv_upload_title4 = Utils.findRequiredViewAsType(source, R.id.tv_upload_title4, "field 'tv_upload_title4'", TextView.class);
    target.tv_upload_title3 = Utils.findRequiredViewAsType(source, R.id.tv_upload_title3, "field 'tv_upload_title3'", TextView.class);
    target.tv_upload_title2 = Utils.findRequiredViewAsType(source, R.id.tv_upload_title2, "field 'tv_upload_title2'", TextView.class);
    target.tv_upload_title1 = Utils.findRequiredViewAsType(source, R.id.tv_upload_title1, "field 'tv_upload_title1'", TextView.class);
    target.tv_starts1 = Utils.findRequiredViewAsType(source, R.id.tv_starts1, "field 'tv_starts1'", TextView.class);
    target.tv_starts2 = Utils.findRequiredViewAsType(source, R.id.tv_starts2, "field 'tv_starts2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'onViewClicked'");
    target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_id_front, "field 'addIdFront' and method 'onViewClicked'");
    target.addIdFront = Utils.castView(view, R.id.add_id_front, "field 'addIdFront'", ImageView.class);
    viewAddIdFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_id_back, "field 'addIdBack' and method 'onViewClicked'");
    target.addIdBack = Utils.castView(view, R.id.add_id_back, "field 'addIdBack'", ImageView.class);
    viewAddIdBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bg1 = Utils.findRequiredViewAsType(source, R.id.bg1, "field 'bg1'", RelativeLayout.class);
    target.bg2 = Utils.findRequiredViewAsType(source, R.id.bg2, "field 'bg2'", RelativeLayout.class);
    target.iv_change1 = Utils.findRequiredViewAsType(source, R.id.iv_change1, "field 'iv_change1'", TextView.class);
    target.iv_change2 = Utils.findRequiredViewAsType(source, R.id.iv_change2, "field 'iv_change2'", TextView.class);
    target.iv_tip1 = Utils.findRequiredViewAsType(source, R.id.iv_tip1, "field 'iv_tip1'", TextView.class);
    target.iv_tip2 = Utils.findRequiredViewAsType(source, R.id.iv_tip2, "field 'iv_tip2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind call throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the object reads as unbound from this point on.
    this.target = null;

    target.ShowBack = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tv_hint_info = null;
    target.Et_Name = null;
    target.Et_CardNum = null;
    target.tv_upload_title4 = null;
    target.tv_upload_title3 = null;
    target.tv_upload_title2 = null;
    target.tv_upload_title1 = null;
    target.tv_starts1 = null;
    target.tv_starts2 = null;
    target.bt_next = null;
    target.addIdFront = null;
    target.addIdBack = null;
    target.bg1 = null;
    target.bg2 = null;
    target.iv_change1 = null;
    target.iv_change2 = null;
    target.iv_tip1 = null;
    target.iv_tip2 = null;

    // Listeners are removed so the detached views no longer point back at the activity.
    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewAddIdFront.setOnClickListener(null);
    viewAddIdFront = null;
    viewAddIdBack.setOnClickListener(null);
    viewAddIdBack = null;
  }
}
