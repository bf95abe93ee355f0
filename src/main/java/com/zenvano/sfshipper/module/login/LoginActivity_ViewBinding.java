/*
 * Connects LoginActivity's fields to views under the given layout root and sends taps on five of
 * them to onViewClicked. The constructor looks each view up by id, casts it to the field's type,
 * and keeps the clickable ones so unbind can detach their listeners. unbind may run once: it
 * clears the target reference, nulls every bound field and removes the click listeners, and a
 * second call throws.
 */
package com.zenvano.sfshipper.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private LoginActivity target;

    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    private View viewAgreement;
    private View viewGetCode;
    private View viewLogin;
    private View viewChooseLayout;
    private View viewChooseIcon;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is looked up once, cast into its field, stored, and
        // given its listener.
        View view;
        // Butter Knife's findRequired calls throw when the id is absent from source or the view is
        // of another type, so a layout change shows up here.
        target.mEtUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'mEtUserPhone'", EditText.class);
        target.Lin_Invite = Utils.findRequiredViewAsType(source, R.id.Lin_Invite, "field 'Lin_Invite'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onViewClicked'");
        target.tv_agreement = Utils.castView(view, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
        viewAgreement = view;
        // Butter Knife's debouncing listener ignores a click that follows another too closely;
        // every clickable view routes to the same onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", Button.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_choose, "field 'lin_choose' and method 'onViewClicked'");
        target.lin_choose = Utils.castView(view, R.id.lin_choose, "field 'lin_choose'", LinearLayout.class);
        viewChooseLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onViewClicked'");
        target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
        viewChooseIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The invite field is bound without a listener, so no view is stored for it.
        target.mEt_Invite = Utils.findRequiredViewAsType(source, R.id.et_invite, "field 'mEt_Invite'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target into a local before nulling the field, so the fields below can still
        // be cleared.
        LoginActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Releases the activity's view references held through its fields.
        target.mEtUserPhone = null;
        target.Lin_Invite = null;
        target.tv_agreement = null;
        target.mEtCode = null;
        target.tvGetCode = null;
        target.tv_login = null;
        target.lin_choose = null;
        target.ivChoose = null;
        target.mEt_Invite = null;

        // Each listener is removed before its view reference is dropped, since the listeners call
        // back into the target.
        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewChooseLayout.setOnClickListener(null);
        viewChooseLayout = null;
        viewChooseIcon.setOnClickListener(null);
        viewChooseIcon = null;
    }
}
