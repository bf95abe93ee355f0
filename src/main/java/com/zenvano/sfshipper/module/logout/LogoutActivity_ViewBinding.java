/*
 * Connects LogoutActivity to its inflated layout. The constructor looks up each required view in
 * the source hierarchy and assigns most of them to the activity's fields. It also gives twelve of
 * them a debounced click listener that sends every click to the single onViewClicked(View) method,
 * which must tell the clicks apart by the view it receives. unbind() reverses this by clearing the
 * activity's fields and detaching each listener. The constructor runs once after the layout
 * exists, and unbind may be called at most once after it.
 */
package com.zenvano.sfshipper.module.logout;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.util.DeplayInputCharacterLenghtEditText;
import com.zenvano.sfshipper.util.view.MyRadioGroup;

public class LogoutActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can null the activity's fields; it is set to null on unbind and so also
     * serves as the already-unbound flag.
     */
    private LogoutActivity target;
    /**
     * Each of these view fields holds a click target so unbind can remove its listener; they stay
     * non-null from construction until unbind.
     */
    private View showBackView;
    private View nextView;
    private View xieyiView;
    private View refurbishView;
    private View chooseView;
    private View saveView;
    private View nextyyView;
    private View yanzhengView;
    private View getCodeView;
    // Views bound only for their click listener, without a field on the activity
    private View clickOnlyView1;
    private View clickOnlyView2;
    private View clickOnlyView3;

    /**
     * Must run on the UI thread after the layout is inflated. An id missing from source makes
     * findRequiredView throw, so the layout and this class must change together. The description
     * strings only appear in those error messages.
     */
    @UiThread
    public LogoutActivity_ViewBinding(final LogoutActivity target, View source) {
        this.target = target;
        // A view that is both a field and a click target is found once, cast for the field, then
        // kept locally for the listener; castView throws if the view is not an instance of the
        // given class.
        View view1 = Utils.findRequiredView(source, R.id.ShowBack, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(view1, R.id.ShowBack, "field 'ShowBack'", RelativeLayout.class);
        this.showBackView = view1;
        // DebouncingOnClickListener ignores further clicks until the next frame after one is
        // handled, so a quick double tap runs onViewClicked once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A view that is only a field gets no listener and is found and cast in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
        target.tv_next = Utils.castView(view2, R.id.tv_next, "field 'tv_next'", TextView.class);
        this.nextView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_xieyi, "field 'tv_xieyi' and method 'onViewClicked'");
        target.tv_xieyi = Utils.castView(view3, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
        this.xieyiView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both WebViews are only bound here; their content is set elsewhere in the activity.
        target.webViewTip = Utils.findRequiredViewAsType(source, R.id.webViewTip, "field 'webViewTip'", WebView.class);
        target.webViewHint = Utils.findRequiredViewAsType(source, R.id.webViewHint, "field 'webViewHint'", WebView.class);
        target.iv_zxzh_1 = Utils.findRequiredViewAsType(source, R.id.iv_zxzh_1, "field 'iv_zxzh_1'", ImageView.class);
        View view4 = Utils.findRequiredView(source, R.id.iv_refurbish, "field 'iv_refurbish' and method 'onViewClicked'");
        target.iv_refurbish = Utils.castView(view4, R.id.iv_refurbish, "field 'iv_refurbish'", ImageView.class);
        this.refurbishView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.ivChoose, "field 'ivChoose' and method 'onViewClicked'");
        target.ivChoose = Utils.castView(view5, R.id.ivChoose, "field 'ivChoose'", ImageView.class);
        this.chooseView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.lin_logouy5 = Utils.findRequiredViewAsType(source, R.id.lin_logouy5, "field 'lin_logouy5'", LinearLayout.class);
        target.lin_logouy4 = Utils.findRequiredViewAsType(source, R.id.lin_logouy4, "field 'lin_logouy4'", LinearLayout.class);
        target.lin_logouy3 = Utils.findRequiredViewAsType(source, R.id.lin_logouy3, "field 'lin_logouy3'", LinearLayout.class);
        target.lin_logouy2 = Utils.findRequiredViewAsType(source, R.id.lin_logouy2, "field 'lin_logouy2'", LinearLayout.class);
        target.lin_logouy1 = Utils.findRequiredViewAsType(source, R.id.lin_logouy1, "field 'lin_logouy1'", LinearLayout.class);
        // Declared as Button, so the layout element for tv_save must be a Button or a subclass, or
        // castView throws.
        View view6 = Utils.findRequiredView(source, R.id.tv_save, "field 'tv_save' and method 'onViewClicked'");
        target.tv_save = Utils.castView(view6, R.id.tv_save, "field 'tv_save'", Button.class);
        this.saveView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.scl4 = Utils.findRequiredViewAsType(source, R.id.scl4, "field 'scl4'", ScrollView.class);
        target.scl3 = Utils.findRequiredViewAsType(source, R.id.scl3, "field 'scl3'", ScrollView.class);
        View view7 = Utils.findRequiredView(source, R.id.tv_nextyy, "field 'tv_nextyy' and method 'onViewClicked'");
        target.tv_nextyy = Utils.castView(view7, R.id.tv_nextyy, "field 'tv_nextyy'", Button.class);
        this.nextyyView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.tv_yanzheng, "field 'tv_yanzheng' and method 'onViewClicked'");
        target.tv_yanzheng = Utils.castView(view8, R.id.tv_yanzheng, "field 'tv_yanzheng'", Button.class);
        this.yanzhengView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        target.nested_scroll_view = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nested_scroll_view'", NestedScrollView.class);
        // Bound as the project's own EditText subclass, so the layout must use that class for
        // et_other_reason.
        target.etOtherReason = Utils.findRequiredViewAsType(source, R.id.et_other_reason, "field 'etOtherReason'", DeplayInputCharacterLenghtEditText.class);
        target.rvLogoutLimit = Utils.findRequiredViewAsType(source, R.id.rv_logout_limit, "field 'rvLogoutLimit'", RecyclerView.class);
        target.rgDynamicOptions = Utils.findRequiredViewAsType(source, R.id.rgDynamicOptions, "field 'rgDynamicOptions'", MyRadioGroup.class);
        // The layout id is tv_getCode while the activity field is tvGetCode; ids and field names
        // are matched only through these calls, not by name.
        View view9 = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view9, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
        this.getCodeView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_phonecode = Utils.findRequiredViewAsType(source, R.id.tv_phonecode, "field 'tv_phonecode'", TextView.class);
        target.tv_phonetitle = Utils.findRequiredViewAsType(source, R.id.tv_phonetitle, "field 'tv_phonetitle'", TextView.class);
        target.tv_over = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tv_over'", TextView.class);
        // These three views only receive clicks. The activity has no field for them, so this class
        // holds the only references needed to detach their listeners.
        View view = Utils.findRequiredView(source, R.id.iv_close1, "method 'onViewClicked'");
        this.clickOnlyView1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        this.clickOnlyView2 = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.ivChoose1, "method 'onViewClicked'");
        this.clickOnlyView3 = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Reads and clears target before anything else, so a second call throws IllegalStateException
     * instead of running the clean-up twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        LogoutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the activity's view fields lets the view hierarchy be released even if the
        // activity object lives on; any code reading these fields after unbind gets null.
        target.ShowBack = null;
        target.tvTitle = null;
        target.tv_next = null;
        target.tv_xieyi = null;
        target.webViewTip = null;
        target.webViewHint = null;
        target.iv_zxzh_1 = null;
        target.iv_refurbish = null;
        target.ivChoose = null;
        target.toolbar = null;
        target.lin_logouy5 = null;
        target.lin_logouy4 = null;
        target.lin_logouy3 = null;
        target.lin_logouy2 = null;
        target.lin_logouy1 = null;
        target.tv_save = null;
        target.scl4 = null;
        target.scl3 = null;
        target.tv_nextyy = null;
        target.tv_yanzheng = null;
        target.mEtCode = null;
        target.nested_scroll_view = null;
        target.etOtherReason = null;
        target.rvLogoutLimit = null;
        target.rgDynamicOptions = null;
        target.tvGetCode = null;
        target.tv_phonecode = null;
        target.tv_phonetitle = null;
        target.tv_over = null;
        // Each anonymous listener captures target, so leaving it attached would keep the activity
        // reachable from the views; each listener is removed and its reference dropped.
        this.showBackView.setOnClickListener(null);
        this.showBackView = null;
        this.nextView.setOnClickListener(null);
        this.nextView = null;
        this.xieyiView.setOnClickListener(null);
        this.xieyiView = null;
        this.refurbishView.setOnClickListener(null);
        this.refurbishView = null;
        this.chooseView.setOnClickListener(null);
        this.chooseView = null;
        this.saveView.setOnClickListener(null);
        this.saveView = null;
        this.nextyyView.setOnClickListener(null);
        this.nextyyView = null;
        this.yanzhengView.setOnClickListener(null);
        this.yanzhengView = null;
        this.getCodeView.setOnClickListener(null);
        this.getCodeView = null;
        this.clickOnlyView1.setOnClickListener(null);
        this.clickOnlyView1 = null;
        this.clickOnlyView2.setOnClickListener(null);
        this.clickOnlyView2 = null;
        this.clickOnlyView3.setOnClickListener(null);
        this.clickOnlyView3 = null;
    }
}
