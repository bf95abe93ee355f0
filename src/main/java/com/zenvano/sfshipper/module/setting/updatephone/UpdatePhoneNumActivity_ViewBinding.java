/*
 * Connects UpdatePhoneNumActivity's annotated fields to the views in its layout and routes clicks
 * from three views to onViewClicked. The constructor looks up every view in source and assigns the
 * fields. It also keeps the three clickable views so that unbind can later detach their listeners
 * and clear the activity's fields.
 */
package com.zenvano.sfshipper.module.setting.updatephone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.util.view.ClearEditText;

public class UpdatePhoneNumActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this marks the binding as cleared.
   */
  private UpdatePhoneNumActivity target;

  /**
   * Holds the back view, the get-code button and the submit view so that unbind can remove their
   * listeners.
   */
  private View viewToolbarLeft;

  private View viewGetCode;

  private View viewSubmit;

  @UiThread
  public UpdatePhoneNumActivity_ViewBinding(final UpdatePhoneNumActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired* helpers throw if the id is missing from source or has the wrong
    // type, and the quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'toolbar_left' and method 'onViewClicked'");
    target.toolbar_left = Utils.castView(view, R.id.ShowBack, "field 'toolbar_left'", RelativeLayout.class);
    viewToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_phonenum = Utils.findRequiredViewAsType(source, R.id.et_phonenum, "field 'et_phonenum'", ClearEditText.class);
    target.et_verification_code = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'et_verification_code'", EditText.class);
    // The same view fills the btn_get_code field and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'onViewClicked'");
    target.btn_get_code = Utils.castView(view, R.id.btn_get_code, "field 'btn_get_code'", Button.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit view (id bt) gets only a click listener; no field is bound to it.
    view = Utils.findRequiredView(source, R.id.bt, "method 'onViewClicked'");
    viewSubmit = view;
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
    UpdatePhoneNumActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.toolbar_left = null;
    target.et_phonenum = null;
    target.et_verification_code = null;
    target.btn_get_code = null;

    // Each anonymous listener captures target, so removing them drops the views' references to the
    // activity.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
