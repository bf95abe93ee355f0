/*
 * Binds ChangeUrlEnvActivity's annotated fields to views by ID and routes clicks on ShowBack and
 * btn_ok to onViewClicked. unbind undoes all of it. The binding keeps the target and the two
 * clickable views so that unbind can null the fields and detach both listeners.
 */
package com.zenvano.sfshipper.util.config;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.util.view.ClearEditText;

public class ChangeUrlEnvActivity_ViewBinding implements Unbinder {
  private ChangeUrlEnvActivity target;

  private View viewShowBack;

  private View viewBtnOk;

  @UiThread
  public ChangeUrlEnvActivity_ViewBinding(ChangeUrlEnvActivity target) {
    // Uses the window's decor view as the root for every ID lookup, so it needs the activity's
    // content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeUrlEnvActivity_ViewBinding(final ChangeUrlEnvActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent, and the description string names the field
    // and method in that error. The raw view is kept in viewShowBack so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
    target.ShowBack = Utils.castView(view, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
    viewShowBack = view;
    // DebouncingOnClickListener drops clicks that arrive right after a previous one, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_env = Utils.findRequiredViewAsType(source, R.id.tv_env, "field 'tv_env'", TextView.class);
    target.tv_Env_Show = Utils.findRequiredViewAsType(source, R.id.tv_Env_Show, "field 'tv_Env_Show'", TextView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.mRadioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.rb_test = Utils.findRequiredViewAsType(source, R.id.rb_test, "field 'rb_test'", RadioButton.class);
    target.et_mqtt_url = Utils.findRequiredViewAsType(source, R.id.et_mqtt_url, "field 'et_mqtt_url'", ClearEditText.class);
    target.et_base_url = Utils.findRequiredViewAsType(source, R.id.et_base_url, "field 'et_base_url'", ClearEditText.class);
    target.ll_set_env = Utils.findRequiredViewAsType(source, R.id.ll_set_env, "field 'll_set_env'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btn_ok' and method 'onViewClicked'");
    target.btn_ok = Utils.castView(view, R.id.btn_ok, "field 'btn_ok'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeUrlEnvActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ShowBack = null;
    target.tvTitle = null;
    target.tv_env = null;
    target.tv_Env_Show = null;
    target.mRadioGroup = null;
    target.rb_test = null;
    target.et_mqtt_url = null;
    target.et_base_url = null;
    target.ll_set_env = null;
    target.btn_ok = null;

    // The listeners are removed because each anonymous listener holds a reference to the activity.
    viewShowBack.setOnClickListener(null);
    viewShowBack = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
  }
}
