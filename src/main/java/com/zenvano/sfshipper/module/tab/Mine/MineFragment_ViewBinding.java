/*
 * Connects MineFragment to its inflated layout. The constructor looks up each required view in
 * source and stores it on a fragment field with a checked cast. Views that take taps also get a
 * debouncing click listener that forwards to the fragment's single onViewClicked(View) handler,
 * and they are kept in this object's own fields so unbind can detach those listeners later. The
 * constructor runs on the UI thread once the layout exists. unbind is called once when the
 * fragment's view goes away; it clears the fragment fields and listeners and rejects a second
 * call.
 */
package com.zenvano.sfshipper.module.tab.Mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.util.view.RatingBar;

/**
 * One instance serves one fragment and one view tree. Because unbind leaves the instance unusable,
 * a re-created fragment view needs a new binding.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private MineFragment target;

    /**
     * Each View field in this group mirrors a clickable view, so unbind can remove its listener
     * after the fragment's own field is already cleared. The five numbered fields further down
     * hold views that have no fragment field at all.
     */
    private View headView;

    private View unloginView;

    private View loginView;

    private View actUserView;

    private View actAddressView;

    private View moneyView;

    private View activitiesView;

    private View qrCodeView;

    private View companyView;

    private View isHideView;

    private View ratingStarView;

    private View upgradeView;

    private View upgradeCloseView;

    private View actQiyerenzhengView;

    private View yuanggonglView;

    private View firstClickView;

    private View secondClickView;

    private View thirdClickView;

    private View fourthClickView;

    private View fifthClickView;

    /**
     * Lookups do not depend on each other, so their order carries no meaning. A missing id or a
     * mismatched widget type throws IllegalStateException with the quoted description text. A
     * layout edit that drops or retypes one of these ids therefore fails here at bind time, not
     * later as a null field.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // view is scratch space reused for each clickable lookup. findRequiredView returns it
        // untyped, so the same reference can be cast for the fragment field and also kept in this
        // object for unbind.
        View view;
        // Display-only views use findRequiredViewAsType, which finds and casts in one step and
        // attaches no listener.
        target.tv_unlogin = Utils.findRequiredViewAsType(source, R.id.tv_unlogin, "field 'tv_unlogin'", TextView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
        // The description string only appears in the exception message if the id is absent from
        // source.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
        target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
        headView = view;
        // Butter Knife's DebouncingOnClickListener ignores further clicks until a re-enable posted
        // to the main thread has run. A rapid double tap therefore produces a single onViewClicked
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener forwards to this same method, so the fragment tells sources apart
                // by the id of the clicked view, here iv_head.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_unlogin, "field 'll_unlogin' and method 'onViewClicked'");
        target.ll_unlogin = Utils.castView(view, R.id.ll_unlogin, "field 'll_unlogin'", LinearLayout.class);
        unloginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_login, "field 'll_login' and method 'onViewClicked'");
        target.ll_login = Utils.castView(view, R.id.ll_login, "field 'll_login'", LinearLayout.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_actUser, "field 'lin_actUser' and method 'onViewClicked'");
        target.lin_actUser = Utils.castView(view, R.id.lin_actUser, "field 'lin_actUser'", LinearLayout.class);
        actUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_actAddress, "field 'lin_actAddress' and method 'onViewClicked'");
        target.lin_actAddress = Utils.castView(view, R.id.lin_actAddress, "field 'lin_actAddress'", LinearLayout.class);
        actAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // rl_money is cast to RelativeLayout, so the layout must declare a RelativeLayout or a
        // subclass for this id.
        view = Utils.findRequiredView(source, R.id.rl_money, "field 'rl_money' and method 'onViewClicked'");
        target.rl_money = Utils.castView(view, R.id.rl_money, "field 'rl_money'", RelativeLayout.class);
        moneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_activities, "field 'll_activities' and method 'onViewClicked'");
        target.ll_activities = Utils.castView(view, R.id.ll_activities, "field 'll_activities'", LinearLayout.class);
        activitiesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qr_code, "field 'll_qr_code' and method 'onViewClicked'");
        target.ll_qr_code = Utils.castView(view, R.id.ll_qr_code, "field 'll_qr_code'", LinearLayout.class);
        qrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_company, "field 'll_company' and method 'onViewClicked'");
        target.ll_company = Utils.castView(view, R.id.ll_company, "field 'll_company'", LinearLayout.class);
        companyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The views from tv_use_money through tv_company_money are bound for display only and
        // receive no listener.
        target.tv_use_money = Utils.findRequiredViewAsType(source, R.id.tv_use_money, "field 'tv_use_money'", TextView.class);
        target.tv_frozen_money = Utils.findRequiredViewAsType(source, R.id.tv_frozen_money, "field 'tv_frozen_money'", TextView.class);
        // Although the name starts with tv_, this field is cast to ImageView, and the check runs
        // against the real widget in the layout.
        target.tv_is_real_name = Utils.findRequiredViewAsType(source, R.id.tv_is_real_name, "field 'tv_is_real_name'", ImageView.class);
        target.tv_shouquanshutip = Utils.findRequiredViewAsType(source, R.id.tv_shouquanshutip, "field 'tv_shouquanshutip'", TextView.class);
        target.lin_user = Utils.findRequiredViewAsType(source, R.id.lin_user, "field 'lin_user'", LinearLayout.class);
        target.lin_company = Utils.findRequiredViewAsType(source, R.id.lin_company, "field 'lin_company'", LinearLayout.class);
        target.tv_money_top_hint = Utils.findRequiredViewAsType(source, R.id.tv_money_top_hint, "field 'tv_money_top_hint'", TextView.class);
        target.tv_user_money = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'tv_user_money'", TextView.class);
        target.tv_company_money = Utils.findRequiredViewAsType(source, R.id.tv_company_money, "field 'tv_company_money'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_isHide, "field 'iv_isHide' and method 'onViewClicked'");
        target.iv_isHide = Utils.castView(view, R.id.iv_isHide, "field 'iv_isHide'", ImageView.class);
        isHideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // RatingBar here is the app's class from util.view, not android.widget.RatingBar, so the
        // layout must declare that exact class.
        target.rb_rating_star = Utils.findRequiredViewAsType(source, R.id.rb_rating_star, "field 'rb_rating_star'", RatingBar.class);
        // Only the ll_rating_star container gets a click listener. rb_rating_star, bound just
        // above, gets none.
        view = Utils.findRequiredView(source, R.id.ll_rating_star, "field 'll_rating_star' and method 'onViewClicked'");
        target.ll_rating_star = Utils.castView(view, R.id.ll_rating_star, "field 'll_rating_star'", LinearLayout.class);
        ratingStarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_upgrade, "field 'lin_upgrade' and method 'onViewClicked'");
        target.lin_upgrade = Utils.castView(view, R.id.lin_upgrade, "field 'lin_upgrade'", LinearLayout.class);
        upgradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_upgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'tv_upgrade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_upgrade_close, "field 'tv_upgrade_close' and method 'onViewClicked'");
        // tv_upgrade_close is cast to LinearLayout, so the layout must use a LinearLayout for this
        // id whatever its prefix suggests.
        target.tv_upgrade_close = Utils.castView(view, R.id.tv_upgrade_close, "field 'tv_upgrade_close'", LinearLayout.class);
        upgradeCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lin_actqiyerenzheng, "field 'lin_actqiyerenzheng' and method 'onViewClicked'");
        target.lin_actqiyerenzheng = Utils.castView(view, R.id.lin_actqiyerenzheng, "field 'lin_actqiyerenzheng'", LinearLayout.class);
        actQiyerenzhengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yuangonggl, "field 'll_yuangonggl' and method 'onViewClicked'");
        target.ll_yuangonggl = Utils.castView(view, R.id.ll_yuangonggl, "field 'll_yuangonggl'", LinearLayout.class);
        yuanggonglView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.iv_yuangonggl = Utils.findRequiredViewAsType(source, R.id.iv_yuangonggl, "field 'iv_yuangonggl'", ImageView.class);
        target.iv_actqiyerenzheng = Utils.findRequiredViewAsType(source, R.id.iv_actqiyerenzheng, "field 'iv_actqiyerenzheng'", ImageView.class);
        // Views bound only for click handling, without a field on the fragment
        view = Utils.findRequiredView(source, R.id.lin_actAboutus, "method 'onViewClicked'");
        // In order, firstClickView through fifthClickView hold lin_actAboutus, lin_isHide,
        // lin_actEventTime, lin_actPrivacyPloicy and rl_money_upgrade.
        firstClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // lin_isHide and the separately bound iv_isHide both report to onViewClicked, each under
        // its own id.
        view = Utils.findRequiredView(source, R.id.lin_isHide, "method 'onViewClicked'");
        secondClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_actEventTime, "method 'onViewClicked'");
        thirdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_actPrivacyPloicy, "method 'onViewClicked'");
        fourthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_money_upgrade, "method 'onViewClicked'");
        fifthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local, and the field is nulled before any clearing. A second
        // call then throws rather than acting on a fragment that was already released.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each fragment field releases the old view tree while the fragment object itself
        // may live on. Fragment code that reads these fields after unbind gets null.
        target.tv_unlogin = null;
        target.tv_nickname = null;
        target.tv_phone = null;
        target.tv_company = null;
        target.iv_head = null;
        target.ll_unlogin = null;
        target.ll_login = null;
        target.lin_actUser = null;
        target.lin_actAddress = null;
        target.rl_money = null;
        target.ll_activities = null;
        target.ll_qr_code = null;
        target.ll_company = null;
        target.tv_use_money = null;
        target.tv_frozen_money = null;
        target.tv_is_real_name = null;
        target.tv_shouquanshutip = null;
        target.lin_user = null;
        target.lin_company = null;
        target.tv_money_top_hint = null;
        target.tv_user_money = null;
        target.tv_company_money = null;
        target.iv_isHide = null;
        target.rb_rating_star = null;
        target.ll_rating_star = null;
        target.lin_upgrade = null;
        target.tv_upgrade = null;
        target.tv_upgrade_close = null;
        target.ll_money = null;
        target.lin_actqiyerenzheng = null;
        target.ll_yuangonggl = null;
        target.iv_yuangonggl = null;
        target.iv_actqiyerenzheng = null;

        // Each anonymous listener captures target, so removing the listeners breaks the path from
        // the views back to the fragment. None of these fields can be null here, because
        // findRequiredView never returns null and the constructor sets all of them.
        headView.setOnClickListener(null);
        headView = null;
        unloginView.setOnClickListener(null);
        unloginView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        actUserView.setOnClickListener(null);
        actUserView = null;
        actAddressView.setOnClickListener(null);
        actAddressView = null;
        moneyView.setOnClickListener(null);
        moneyView = null;
        activitiesView.setOnClickListener(null);
        activitiesView = null;
        qrCodeView.setOnClickListener(null);
        qrCodeView = null;
        companyView.setOnClickListener(null);
        companyView = null;
        isHideView.setOnClickListener(null);
        isHideView = null;
        ratingStarView.setOnClickListener(null);
        ratingStarView = null;
        upgradeView.setOnClickListener(null);
        upgradeView = null;
        upgradeCloseView.setOnClickListener(null);
        upgradeCloseView = null;
        actQiyerenzhengView.setOnClickListener(null);
        actQiyerenzhengView = null;
        yuanggonglView.setOnClickListener(null);
        yuanggonglView = null;
        // These five views have no fragment field to clear; detaching their listeners is the only
        // cleanup they need.
        firstClickView.setOnClickListener(null);
        firstClickView = null;
        secondClickView.setOnClickListener(null);
        secondClickView = null;
        thirdClickView.setOnClickListener(null);
        thirdClickView = null;
        fourthClickView.setOnClickListener(null);
        fourthClickView = null;
        fifthClickView.setOnClickListener(null);
        fifthClickView = null;
    }
}
