/*
 * Drives the home tab. onViewCreated wires the three entry buttons and loads banners. For a
 * logged-in user it also asks the presenter for the ad popup, the invitation text, the key upload
 * and the address check. The presenter answers through showBanners, showCopyStr and showAdDz, and
 * each one turns its data into banners or dialogs whose buttons call back into the presenter. The
 * "isLogin" flag in SpUtil gates both the startup requests and posting a shipment.
 */
package com.zenvano.sfshipper.module.tab.Main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.BannerImageAdapter;
import com.zenvano.sfshipper.base.XBaseFragment;
import com.zenvano.sfshipper.beans.model.AdDzBean;
import com.zenvano.sfshipper.beans.model.BannerResp;
import com.zenvano.sfshipper.beans.model.CopyStrWorkBean;
import com.zenvano.sfshipper.beans.model.companyInviteShipper;
import com.zenvano.sfshipper.module.specialLineOrder.SpecialLineOrderActivity;
import com.zenvano.sfshipper.module.tab.Shipment.ShipmentActivity;
import com.zenvano.sfshipper.module.webview.WebviewActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.SpUtil;

import java.util.List;

import unnamed.HomePresenter;
import unnamed.HomeView;

/**
 * Home tab: banners, the ad popup and company invitations, and the entries to posting a shipment
 * (standard or quick) and to the special lines.
 */
public class MainFragment extends XBaseFragment<HomePresenter> implements HomeView {

    /**
     * Assigned in onViewCreated before loadBanners is requested, so showBanners finds it set.
     */
    private Banner banner;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(getActivity())
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .transparentStatusBar()
                .init();
    }

    /**
     * Views are looked up in onViewCreated, where the root view is at hand, so nothing happens
     * here.
     */
    @Override
    protected void initView() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        banner = view.findViewById(R.id.banner);
        // The two shipment entries differ only in the "cratetype" extra: 0 for the standard button
        // and 1 for the quick one.
        view.findViewById(R.id.ll_standard_order).setOnClickListener(v -> openShipment(0));
        view.findViewById(R.id.ll_quick_order).setOnClickListener(v -> openShipment(1));
        view.findViewById(R.id.ll_special_line).setOnClickListener(v -> ActivityUtil.startActivity(SpecialLineOrderActivity.class));
        // Called only after banner is assigned, so a banner response cannot reach a null field.
        initData();
        // The popups and the once-per-start uploads are asked for only here, not on every return to the tab.
        if (SpUtil.getBoolean("isLogin")) {
            presenter.loadAdvertisement();
            presenter.loadCopyString();
            presenter.uploadPublicKey();
            presenter.checkAddress();
        }
    }

    @Override
    protected void initData() {
        presenter.loadBanners();
    }

    private void openShipment(int cratetype) {
        // Login is checked on each click rather than once. A user who logs in later can then post
        // without the fragment being rebuilt, and a guest gets the login dialog and no activity
        // starts.
        if (!SpUtil.getBoolean("isLogin")) {
            DialogUtils.LoginDialog(getActivity());
            return;
        }
        Intent intent = new Intent(getActivity(), ShipmentActivity.class);
        intent.putExtra("cratetype", cratetype);
        startActivity(intent);
    }

    @Override
    public void showBanners(List<BannerResp> list) {
        // A null or empty list returns early, so the banner keeps any adapter it was given before.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The banner is tied to this fragment's lifecycle, and a circle indicator is added. The
        // chained calls return the same banner.
        banner.setAdapter(new BannerImageAdapter(getActivity(), list))
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getActivity()))
                .setOnBannerListener((data, position) -> {
                    // Each click delivers one item of the list given to the adapter, so the cast
                    // holds. An item with no URL does nothing when tapped.
                    BannerResp item = (BannerResp) data;
                    if (!TextUtils.isEmpty(item.getUrl())) {
                        ActivityUtil.startActivity(WebviewActivity.class, false, "webPath", item.getUrl(), "title", item.getTitle());
                    }
                });
    }

    @Override
    public void showCopyStr(CopyStrWorkBean model) {
        // Nothing is shown unless the flag is on and the invitation list is present.
        if (model == null || !model.getCompanyInviteShipperIsShow() || model.getCompanyInviteShipper() == null) {
            return;
        }
        // One dialog per inviting company: accepting joins it, declining records the answer.
        for (companyInviteShipper invite : model.getCompanyInviteShipper()) {
            // Dialogs are opened one after another, so two invitations produce two stacked
            // dialogs. Each listener captures its own invite, so every answer carries that
            // company's credit code.
            DialogUtils.showDialogTwoButton(getActivity(), "", invite.getCompanyInviteShipper(), "拒绝", "同意", false,
                    new DialogUtils.OnDialogClickListener() {
                        @Override
                        public void onPositive(Dialog dialog, View view) {
                            presenter.submitRecord(invite.getCreditCode());
                        }

                        @Override
                        public void onNegative(Dialog dialog, View view) {
                            presenter.sendInfo("2", invite.getCreditCode());
                        }
                    });
        }
    }

    @Override
    public void showAdDz(AdDzBean model) {
        // The positive button reports "1" before dialling the ad's phone, and dialling happens
        // only when a phone is present. The negative button dismisses the dialog and then reports
        // "2".
        DialogUtils.showAdBanner(getActivity(), model, new DialogUtils.OnDialogClickListener() {
            @Override
            public void onPositive(Dialog dialog, View view) {
                presenter.reportAddress("1");
                if (!TextUtils.isEmpty(model.getPhone())) {
                    DialogUtils.callPhone(getActivity(), model.getPhone());
                }
            }

            @Override
            public void onNegative(Dialog dialog, View view) {
                dialog.dismiss();
                presenter.reportAddress("2");
            }
        });
    }
}
