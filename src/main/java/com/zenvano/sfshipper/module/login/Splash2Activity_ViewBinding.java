/*
 * Binds Splash2Activity's tv_title from the layout root and clears it on unbind; no click
 * listeners are involved.
 */
package com.zenvano.sfshipper.module.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;

public class Splash2Activity_ViewBinding implements Unbinder {
    private Splash2Activity target;

    @UiThread
    public Splash2Activity_ViewBinding(Splash2Activity target, View source) {
        this.target = target;

        // Throws when tv_title is missing or is not a TextView.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Splash2Activity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title = null;
    }
}
