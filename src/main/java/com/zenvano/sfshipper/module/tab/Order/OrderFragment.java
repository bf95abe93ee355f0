/*
 * Hosts the order screen: a left/right side switch above a five-page ViewPager of OrderTabFragment
 * instances, plus a search box, a filter button and a worker selector bar. Each of these controls
 * ends in reloadCurrentTab, which calls initData on the fragment at the pager's current position,
 * so the order of tabFragments must match the page order. The fields registrationType and
 * selectedSide drive updateSideTabs and updateWorkerVisibility, and initRegistrationState sets
 * them from the cached registration value. Search text is saved to SpUtil under "FilterOrdersStr"
 * on submit or when the keyboard hides, and searchSubmitted stops a second reload.
 */
package com.zenvano.sfshipper.module.tab.Order;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.BaseBundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseFragment;
import com.zenvano.sfshipper.beans.model.OrderFilterBean;
import com.zenvano.sfshipper.beans.model.WorkListBean;
import com.zenvano.sfshipper.util.BottomDialogUtils;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.XUtil;
import com.zenvano.sfshipper.util.view.SoftKeyBoardListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.OrderListPresenter;

/**
 * Fields annotated with BindView are filled by OrderFragment_ViewBinding and set back to null on
 * unbind, so they are usable only while the binding is active.
 */
@SuppressLint("NonConstantResourceId")
public class OrderFragment extends XBaseFragment<OrderListPresenter> {

    @BindView(R.id.tv_lift)
    TextView tvLift;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_lift)
    ImageView ivLift;
    @BindView(R.id.lin_right)
    LinearLayout linRight;
    @BindView(R.id.lin_lift)
    LinearLayout linLift;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.lin_topSou)
    LinearLayout lin_topSou;

    @BindView(R.id.order_worker)
    LinearLayout order_worker;

    @BindView(R.id.order_filter)
    LinearLayout order_filter;

    @BindView(R.id.et_order_filter)
    EditText et_order_filter;
    @BindView(R.id.tv_workname)
    TextView tv_workname;
    @BindView(R.id.tv_worknum)
    TextView tv_worknum;
    @BindView(R.id.tv_order_filter_sou)
    TextView tv_order_filter_sou;
    @BindView(R.id.iv_order_filter_clean)
    ImageView iv_order_filter_clean;

    /**
     * Five page titles. The loop in initView creates one OrderTabFragment per title, and
     * getPageTitle reads this array by page position, so its length sets the number of pages.
     */
    private String[] tabTitles = {"全部订单", "待接单", "承运中", "待结算", "已完成"};
    /**
     * Read from the cached "registration" int in initRegistrationState. Values 0, 1 and 4 hide the
     * left side; any other value shows both sides.
     */
    private int registrationType;
    /**
     * 0 selects the left side and 1 the right. It is forced to 1 whenever the left side is hidden.
     */
    private int selectedSide;
    /**
     * Page fragments created up front and indexed by pager position. reloadCurrentTab and the
     * worker click look up the current page here.
     */
    private List<OrderTabFragment> tabFragments = new ArrayList<>();
    // Search box state tracking:
    // - searchFocused: whether the search EditText has focus (used to show/hide the "搜索" button)
    // - searchSubmitted: set true when the user explicitly submits (clicks 搜索, the clear button or the IME search action).
    //   When true, the subsequent keyboard-hide event must NOT reload by values (it was already done on submit).
    // - when keyboard is hidden WITHOUT a prior submit → reload with current values
    private boolean searchFocused = false;
    private boolean searchSubmitted = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected OrderListPresenter createPresenter() {
        return null;
    }


    /** 根据当前 selectedSide（0=左侧, 1=右侧）设置两个 tab 的选中样式 */
    private void updateSideTabs() {
        // Types 0, 1 and 4 show only the right side, always bold, with the standard tab indicator.
        // Other types show both sides, highlight whichever side selectedSide names, and use the
        // alternate indicator drawable.
        if (registrationType == 1 || registrationType == 0 || registrationType == 4) {
            linLift.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);
            tvRight.setTextColor(getResources().getColor(R.color.title_text_color));
            tvRight.getPaint().setFakeBoldText(true);
            tabLayout.setSelectedTabIndicator(getResources().getDrawable(R.drawable.custom_tab_indicator));
        } else {
            linLift.setVisibility(View.VISIBLE);
            ivLift.setVisibility(View.VISIBLE);
            if (selectedSide == 0) {
                tvLift.setTextColor(getResources().getColor(R.color.text_color_1D));
                tvLift.getPaint().setFakeBoldText(true);
                tvRight.setTextColor(getResources().getColor(R.color.title_text_color));
                tvRight.getPaint().setFakeBoldText(false);
                ivLift.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.INVISIBLE);
            } else {
                tvRight.setTextColor(getResources().getColor(R.color.text_color_1D));
                tvRight.getPaint().setFakeBoldText(true);
                ivLift.setVisibility(View.INVISIBLE);
                ivRight.setVisibility(View.VISIBLE);
                tvLift.setTextColor(getResources().getColor(R.color.title_text_color));
                tvLift.getPaint().setFakeBoldText(false);
            }
            tabLayout.setSelectedTabIndicator(getResources().getDrawable(R.drawable.custom_tab_indicatornull));
        }
    }

    /**
     * 根据搜索框内容和焦点状态刷新"搜索"按钮与"清除(✕)"按钮的显隐。
     * 规则：
     * - 有焦点：有输入时显示 tv_order_filter_sou(→)，隐藏 iv_order_filter_clean(✕)
     * - 无焦点：隐藏 tv_order_filter_sou(→)，有输入时显示 iv_order_filter_clean(✕)
     */
    private void refreshSearchIcons() {
        // The text is trimmed, so input made only of spaces counts as empty and shows neither
        // button.
        boolean hasInput = et_order_filter.getText().toString().trim().length() > 0;
        if (searchFocused) {
            tv_order_filter_sou.setVisibility(hasInput ? View.VISIBLE : View.GONE);
            iv_order_filter_clean.setVisibility(View.GONE);  // 编辑中隐藏清除按钮
        } else {
            tv_order_filter_sou.setVisibility(View.GONE);    // 失焦后隐藏搜索按钮
            iv_order_filter_clean.setVisibility(hasInput ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 根据选中状态 + 当前tab切换员工模块的显示:
     * - 选中左侧(selectedSide==0)、tab 在第一页且注册类型为 2 或 3: 显示
     * - 其他所有情况: 隐藏
     */
    private void updateWorkerVisibility() {
        // Example: left side, first page and type 2 make the bar visible; moving to page 1 or to
        // the right side hides it.
        int currentTab = viewPager.getCurrentItem();
        boolean show = selectedSide == 0
                && currentTab == 0
                && (registrationType == 2 || registrationType == 3);
        order_worker.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void onViewClicked(View view) {
        // The click is handled only when XUtil.isFastClick returns true; otherwise it is dropped.
        if (!XUtil.isFastClick()) {//防止快速点击
            return;
        }
        switch (view.getId()) {
            case R.id.lin_lift:
                // The left side reacts only for types that display it, matching the visibility set
                // in updateSideTabs.
                if (registrationType != 1 && registrationType != 0 && registrationType != 4) {
                    selectedSide = 0;
                    updateSideTabs();
                    updateWorkerVisibility();
                    reloadCurrentTab();
                }
                break;
            case R.id.lin_right:
                // The bar is hidden here directly, because selectedSide 1 always makes
                // updateWorkerVisibility hide it anyway.
                order_worker.setVisibility(View.GONE);
                selectedSide = 1;
                updateSideTabs();
                reloadCurrentTab();
                break;
            case R.id.order_worker:
                // Hands the clear action to the fragment on the page currently shown.
                int curTab = viewPager.getCurrentItem();
                OrderTabFragment fragment = tabFragments.get(curTab);
                fragment.clearInvalidOrders();
                break;
        }
    }

    private void setupTabWithPager() {
        // Rebuilds the tabs added in initView from the adapter's getPageTitle and keeps tab and
        // page selection in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initData() {
        // Prefill search box from local cache
        et_order_filter.setText(SpUtil.getString("FilterOrdersStr"));
        // 恢复员工状态从缓存读取
        String ordersWorker = SpUtil.getString("FilterWorker", "");
        // The cached worker list is stored as JSON, and the TypeToken captures the generic
        // List<WorkListBean> type that Gson needs to read it back.
        Type worktype = new TypeToken<List<WorkListBean>>() {
        }.getType();
        List<WorkListBean> workfilterBeans = new Gson().fromJson(ordersWorker, worktype);
        // showWorkers accepts null, so a missing cached list shows the default label.
        showWorkers(workfilterBeans);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void initView() {
        // Both labels start bold; updateSideTabs later sets the unselected one back to normal
        // weight.
        tvLift.getPaint().setFakeBoldText(true);
        tvRight.getPaint().setFakeBoldText(true);
        linLift.setOnClickListener(this::onViewClicked);
        linRight.setOnClickListener(this::onViewClicked);

        // Each title gets a tab and a matching fragment, which keeps tabFragments in the same
        // order as tabTitles.
        for (String tabTitle : tabTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitle));
            //循环添加fragment
            OrderTabFragment fragment = OrderTabFragment.newInstance(tabTitle);
            tabFragments.add(fragment);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab text is wrapped again in a SpannableString with a bold span over its
                // whole length, so the selected title renders bold. onTabUnselected applies a
                // normal span the same way.
                String text = tab.getText().toString();
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tab.setText(spannableString);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                SpannableString spannableString = new SpannableString(tab.getText().toString());
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, tab.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tab.setText(spannableString);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT moves only the visible page to the resumed state.
        // getItem hands back the instances from tabFragments instead of creating new ones, so the
        // objects in that list are the ones the pager attaches.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                // The list is set at declaration, so after initView this returns 5.
                return tabFragments == null ? 0 : tabFragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tabFragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }
        });
        //viewpager的缓存fragment数量
        viewPager.setOffscreenPageLimit(0);
        lin_topSou.setVisibility(View.VISIBLE);
        //viewpager的监听处理
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The search bar appears only on the first page; every other page hides it.
                if (0 == position) {
                    lin_topSou.setVisibility(View.VISIBLE);
                } else if (lin_topSou.getVisibility() == View.VISIBLE) {
                    lin_topSou.setVisibility(View.GONE);
                }
                // 员工模块随 tab 切换更新显示状态
                updateWorkerVisibility();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
        // Deferred with post to a later pass of the UI thread's message queue, after initView has
        // set the adapter.
        tabLayout.post(() -> setupTabWithPager());
        // An int argument picks the starting page. Bundle.getInt returns 0 when the key is absent,
        // which leaves the first page selected.
        BaseBundle bundle = getArguments();
        if (null != bundle) {
            int orderType = bundle.getInt("承运中");
            viewPager.setCurrentItem(orderType);
        }
        order_worker.setOnClickListener(this::onViewClicked);
        order_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener is guarded by XUtil.isUpFast, which is separate from the
                // isFastClick check in onViewClicked.
                if (!XUtil.isUpFast()) {//防止快速点击
                    return;
                }
                // After the dialog reports a filter choice, only the current page is reloaded.
                BottomDialogUtils.FilterOrders(getActivity(), new BottomDialogUtils.OnDialogClickListener() {
                    @Override
                    public void onOrderFilterBean(OrderFilterBean orderFilterBean) {
                        super.onOrderFilterBean(orderFilterBean);
                        reloadCurrentTab();
                    }
                });

            }
        });
        // 1) Focus listener: show/hide the search button, clear-X follows the inverse
        et_order_filter.setOnFocusChangeListener((v, hasFocus) -> {
            // Stored so refreshSearchIcons can tell editing from idle. The clearFocus calls in the
            // submit paths land here and switch the icons back.
            searchFocused = hasFocus;
            refreshSearchIcons();
        });
        // 2) Text change listener: re-evaluate icon visibility
        et_order_filter.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { refreshSearchIcons(); }
            @Override public void afterTextChanged(Editable s) {}
        });
        // 3) Click listener: submit current text for one-shot search → hide keyboard →
        //    persist to SP + reload current tab, then suppress the subsequent keyboard-hide reload
        tv_order_filter_sou.setOnClickListener(v -> {
            // Example: the user types text and taps search, so the text is saved, searchSubmitted
            // is set and the tab reloads once. The keyboard-hide callback that follows skips its
            // own reload and resets the flag.
            XUtil.closeSoftKeyboard();
            et_order_filter.clearFocus();
            SpUtil.setString("FilterOrdersStr", StringUtils.EtidToStr(et_order_filter));
            searchSubmitted = true;
            reloadCurrentTab();
        });
        // 3b) Clear-X listener: clear input → persist empty → reload immediately
        iv_order_filter_clean.setOnClickListener(v -> {
            // Setting empty text fires the TextWatcher, so the icons refresh before the text is
            // saved and the tab reloads.
            et_order_filter.setText("");
            XUtil.closeSoftKeyboard();
            et_order_filter.clearFocus();
            SpUtil.setString("FilterOrdersStr", StringUtils.EtidToStr(et_order_filter));
            searchSubmitted = true;  // suppress the keyboard-hide reload, we already reloaded
            reloadCurrentTab();
        });
        // 4) IME action search (EditorInfo.IME_ACTION_SEARCH == 3): same path as 搜索
        et_order_filter.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, android.view.KeyEvent event) {
                if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
                    XUtil.closeSoftKeyboard();
                    et_order_filter.clearFocus();
                    SpUtil.setString("FilterOrdersStr", StringUtils.EtidToStr(et_order_filter));
                    searchSubmitted = true;
                    reloadCurrentTab();
                    // Returning true consumes the search action; any other action id returns false
                    // and goes to default handling.
                    return true;
                }
                return false;
            }
        });
        // 5) Listen for keyboard hide: if no submit happened before, reload with current cached values
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // This runs on every keyboard hide, including a dismiss without a submit, so the
                // typed text is saved even if search was never tapped.
                XUtil.closeSoftKeyboard();
                et_order_filter.clearFocus();
                SpUtil.setString("FilterOrdersStr", StringUtils.EtidToStr(et_order_filter));
                if (!searchSubmitted) {
                    reloadCurrentTab();    // no submit before hiding → apply latest cached values
                }
                searchSubmitted = false;   // reset for next session
            }
        });
    }

    /**
     * Returns the current side: 0 for left, 1 for right.
     */
    public int getSelectedSide() {
        return selectedSide;
    }

    /**
     * Sets registrationType from SpUtil and picks the side to match. It uses linLift and the side
     * tabs, so it needs the views bound.
     */
    public void initRegistrationState() {
        registrationType = SpUtil.getInt("registration");
        if (registrationType == 0 || registrationType == 1 || registrationType == 4) {
            linLift.setVisibility(View.GONE);
            selectedSide = 1;
        } else {
            linLift.setVisibility(View.VISIBLE);
            selectedSide = 0;
        }
        updateSideTabs();
        updateWorkerVisibility();
    }

    private void reloadCurrentTab() {
        // Relies on the tabFragments index matching the page position, then calls initData on that
        // fragment.
        int currentItem = viewPager.getCurrentItem();
        OrderTabFragment fragment = tabFragments.get(currentItem);
        fragment.initData();
    }

    public void setSearchText(String text) {
        // Fires the TextWatcher, so the icons refresh, but the text is neither saved nor reloaded
        // here.
        et_order_filter.setText(text);
    }

    public void showWorkers(List<WorkListBean> workers) {
        // The three checks cover separate cases: no workers, exactly one worker (its name is
        // shown), and several (placeholder label plus a count; for example, 3 workers shows "3").
        if (null == workers || workers.isEmpty()) {
            tv_workname.setText("员工");
            tv_workname.setTextColor(getResources().getColor(R.color.black));
            tv_worknum.setVisibility(View.GONE);
        }
        if (null != workers && workers.size() == 1) {
            tv_workname.setText(workers.get(0).getName());
            tv_workname.setTextColor(getResources().getColor(R.color.text_color_1D));
            tv_worknum.setVisibility(View.GONE);
        }
        if (null != workers && workers.size() > 1) {
            tv_workname.setText("员工");
            tv_workname.setTextColor(getResources().getColor(R.color.text_color_1D));
            tv_worknum.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the size into text. setText with a bare int
            // would be read as a string resource id.
            tv_worknum.setText("" + workers.size());
        }

    }
}
