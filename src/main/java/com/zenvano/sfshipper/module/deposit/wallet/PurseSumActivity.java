/*
 * Hosts the personal and company wallet pages in a ViewPager under a TabLayout, and closes when
 * the back view is tapped. initView styles the status bar and builds both fragments with their
 * titles. It then attaches a pager adapter that serves them from the fragments list and picks the
 * start page from the launching intent. Only after layout does it link the tabs to the pager. The
 * presenter is created but not called from this class.
 */
package com.zenvano.sfshipper.module.deposit.wallet;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.model.Money;

import java.util.ArrayList;
import java.util.List;

import unnamed.PurseSumPresenter;
import unnamed.PurseSumView;

public class PurseSumActivity extends XBaseActivity<PurseSumPresenter> implements PurseSumView {


    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;



    /**
     * Indexes match the fragments list and the pager positions: 0 is the personal wallet and 1 is
     * the company wallet.
     */
    private String[] titles = new String[]{"个人钱包", "企业钱包"};

    private List<Fragment> fragments = new ArrayList<>();

    private List<Money> personalMoneyList = new ArrayList<>();

    private List<Money> companyMoneyList = new ArrayList<>();

    private int unreadCount = 0;
    private int selectedTab = 0;


    public int initialTab = -1;

    /**
     * setupWithViewPager rebuilds the tabs from the adapter's page titles, so the two tabs added
     * in initView are replaced by tabs with the same titles, and tapping a tab now moves the
     * pager.
     */
    private void setupTabs() {
             tabLayout.setupWithViewPager(viewPager);

    }


    @Override
    protected PurseSumPresenter createPresenter() {
        return new PurseSumPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purse_sum;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();

        /** 设置TabLayout标签的文字 */

        tabLayout.addTab(tabLayout.newTab().setText(titles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(titles[1]));


        fragments.add(UserWalletFragment.newInstance(titles[0]));
        fragments.add(CompanyWalletFragment.newInstance(titles[1]));


        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches onResume, so
        // UserWalletFragment reloads its data when it is shown, not while it sits offscreen.
        final FragmentPagerAdapter fAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }


            @Nullable
            @Override
            public Parcelable saveState() {
                // Returning null means the adapter saves no state of its own for restore.
                return null;
            }
        };

        viewPager.setAdapter(fAdapter);
        // A limit of 1 with two pages keeps both fragments alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(1);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing "label" extra reads as 0, and an extra of 1 opens on the company wallet.
            int MoneySelect = bundle.getInt("label");
            viewPager.setCurrentItem(MoneySelect);
        } else {
            viewPager.setCurrentItem(0);
        }

        // Posted so that the tab setup runs after the current layout pass.
        this.tabLayout.post(() -> setupTabs());


        fAdapter.notifyDataSetChanged();//这个方法确保viewpager的标题和视图都已刷新

    }





    @OnClick({R.id.ShowBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ShowBack:
                this.finish();
                break;

        }
    }

}
