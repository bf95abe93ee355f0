/*
 * Binds the order payment screen's views to the fields of OrderPayActivity. Clicks on the back
 * area, the six payment-option checkboxes and the two pay buttons all go to the single
 * target.onViewClicked, which tells them apart by the clicked view. The constructor must run on
 * the UI thread after the activity's layout has been set, because each lookup searches the source
 * view tree and fails when an id is absent. The nine View fields hold the clickable views only so
 * that unbind can remove their listeners. unbind then clears every bound field on the activity and
 * may be called only once.
 */
package com.zenvano.sfshipper.module.pay;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class OrderPayActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private OrderPayActivity target;

    /**
     * Clickable views are kept here, separately from the activity's fields, so that unbind can
     * still remove their click listeners after those fields have been nulled.
     */
    private View showBackView;
    private View cbEnterpriseView;
    private View cbDuigongView;
    private View cbDianziView;
    private View cbShangchuangfpView;
    private View cbWechatView;
    private View cbBalanceView;
    private View btPayOtherView;
    private View btPayMeView;

    /**
     * Looks up every view under source by id. findRequiredView raises an error built from the
     * description string when an id has no view, and castView raises one when the view is not of
     * the given class, so the layout ids and the field types must match.
     */
    @UiThread
    public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
        this.target = target;

        View view;
        // The description names both a field and the click method because this view serves both.
        // The same view object goes into target.ShowBack and into showBackView.
        view = Utils.findRequiredView(source, R.id.show_back, "field 'ShowBack' and method 'onViewClicked'");
        target.ShowBack = Utils.castView(view, R.id.show_back, "field 'ShowBack'", RelativeLayout.class);
        showBackView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are bound in one step with findRequiredViewAsType, get no listener
        // and are therefore not kept for unbinding.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_loadTimes = Utils.findRequiredViewAsType(source, R.id.tv_loadTimes, "field 'tv_loadTimes'", TextView.class);
        target.tv_demand = Utils.findRequiredViewAsType(source, R.id.tv_demand, "field 'tv_demand'", TextView.class);
        target.iv_line = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'iv_line'", ImageView.class);
        target.lin_ye = Utils.findRequiredViewAsType(source, R.id.lin_ye, "field 'lin_ye'", LinearLayout.class);
        target.lin_haveinvoice = Utils.findRequiredViewAsType(source, R.id.lin_haveinvoice, "field 'lin_haveinvoice'", LinearLayout.class);
        target.lin_wx = Utils.findRequiredViewAsType(source, R.id.lin_wx, "field 'lin_wx'", LinearLayout.class);
        target.lin_qiye = Utils.findRequiredViewAsType(source, R.id.lin_qiye, "field 'lin_qiye'", LinearLayout.class);
        target.ll_Loading_info = Utils.findRequiredViewAsType(source, R.id.ll_Loading_info, "field 'll_Loading_info'", LinearLayout.class);
        target.tv_str1 = Utils.findRequiredViewAsType(source, R.id.tv_str1, "field 'tv_str1'", TextView.class);
        target.tv_str2 = Utils.findRequiredViewAsType(source, R.id.tv_str2, "field 'tv_str2'", TextView.class);
        target.tv_delivery_address = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tv_delivery_address'", TextView.class);
        target.tv_shipments_address = Utils.findRequiredViewAsType(source, R.id.tv_shipments_address, "field 'tv_shipments_address'", TextView.class);
        target.tv_goods_info = Utils.findRequiredViewAsType(source, R.id.tv_goods_info, "field 'tv_goods_info'", TextView.class);
        target.tv_order_money = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tv_order_money'", TextView.class);
        target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);

        target.tv_pay_type_enterprisebalance = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_enterprisebalance, "field 'tv_pay_type_enterprisebalance'", TextView.class);//企业余额
        target.tv_pay_enterprisebalance_str = Utils.findRequiredViewAsType(source, R.id.tv_pay_enterprisebalance_str, "field 'tv_pay_enterprisebalance_str'", TextView.class);
        target.tv_pay_type_balance = Utils.findRequiredViewAsType(source, R.id.tv_pay_type_balance, "field 'tv_pay_type_balance'", TextView.class);
        target.tv_pay_balance_str = Utils.findRequiredViewAsType(source, R.id.tv_pay_balance_str, "field 'tv_pay_balance_str'", TextView.class);
        target.iv_pay_balance = Utils.findRequiredViewAsType(source, R.id.iv_pay_balance, "field 'iv_pay_balance'", ImageView.class);

        // Each payment-option checkbox follows the same pattern as the back area: the clicked
        // CheckBox is passed to onViewClicked, which has to work out which option was chosen. The
        // binding itself does nothing to keep the checkboxes mutually exclusive.
        view = Utils.findRequiredView(source, R.id.cb_enterprise, "field 'cb_enterprise' and method 'onViewClicked'");
        target.cb_enterprise = Utils.castView(view, R.id.cb_enterprise, "field 'cb_enterprise'", CheckBox.class);
        cbEnterpriseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_duigong, "field 'cb_duigong' and method 'onViewClicked'");
        target.cb_duigong = Utils.castView(view, R.id.cb_duigong, "field 'cb_duigong'", CheckBox.class);
        cbDuigongView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_dianzi, "field 'cb_dianzi' and method 'onViewClicked'");
        target.cb_dianzi = Utils.castView(view, R.id.cb_dianzi, "field 'cb_dianzi'", CheckBox.class);
        cbDianziView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_shangchuangfp, "field 'cb_shangchuangfp' and method 'onViewClicked'");
        target.cb_shangchuangfp = Utils.castView(view, R.id.cb_shangchuangfp, "field 'cb_shangchuangfp'", CheckBox.class);
        cbShangchuangfpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_wechat, "field 'cb_wechat' and method 'onViewClicked'");
        target.cb_wechat = Utils.castView(view, R.id.cb_wechat, "field 'cb_wechat'", CheckBox.class);
        cbWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_balance, "field 'cb_balance' and method 'onViewClicked'");
        target.cb_balance = Utils.castView(view, R.id.cb_balance, "field 'cb_balance'", CheckBox.class);
        cbBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both pay buttons share the handler used by the checkboxes, and onViewClicked
        // distinguishes them by view id.
        view = Utils.findRequiredView(source, R.id.bt_pay_other, "field 'bt_pay_other' and method 'onViewClicked'");
        target.bt_pay_other = Utils.castView(view, R.id.bt_pay_other, "field 'bt_pay_other'", Button.class);
        btPayOtherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_pay_me, "field 'bt_pay_me' and method 'onViewClicked'");
        target.bt_pay_me = Utils.castView(view, R.id.bt_pay_me, "field 'bt_pay_me'", Button.class);
        btPayMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases the binding in a fixed order: it checks and clears target first, then nulls every
     * view field on the activity, then detaches the click listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderPayActivity target = this.target;
        // A repeated unbind ends here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the view tree be released while the activity object lives on.
        // Any activity code that reads these fields after unbind will see null.
        target.ShowBack = null;
        target.tvTitle = null;
        target.tv_time = null;
        target.tv_loadTimes = null;
        target.tv_demand = null;
        target.iv_line = null;
        target.lin_ye = null;
        target.lin_haveinvoice = null;
        target.lin_wx = null;
        target.lin_qiye = null;
        target.ll_Loading_info = null;
        target.tv_str1 = null;
        target.tv_str2 = null;
        target.tv_delivery_address = null;
        target.tv_shipments_address = null;
        target.tv_goods_info = null;
        target.tv_order_money = null;
        target.tv_pay_money = null;

        target.tv_pay_type_enterprisebalance = null;
        target.tv_pay_enterprisebalance_str = null;
        target.tv_pay_type_balance = null;
        target.tv_pay_balance_str = null;
        target.iv_pay_balance = null;

        target.cb_enterprise = null;
        target.cb_duigong = null;
        target.cb_dianzi = null;
        target.cb_shangchuangfp = null;
        target.cb_wechat = null;
        target.cb_balance = null;
        target.bt_pay_other = null;
        target.bt_pay_me = null;

        // Each anonymous listener captures the activity. Removing the listeners stops the views
        // from keeping it reachable, and nulling the held views drops this binding's references to
        // them.
        showBackView.setOnClickListener(null);
        showBackView = null;
        cbEnterpriseView.setOnClickListener(null);
        cbEnterpriseView = null;
        cbDuigongView.setOnClickListener(null);
        cbDuigongView = null;
        cbDianziView.setOnClickListener(null);
        cbDianziView = null;
        cbShangchuangfpView.setOnClickListener(null);
        cbShangchuangfpView = null;
        cbWechatView.setOnClickListener(null);
        cbWechatView = null;
        cbBalanceView.setOnClickListener(null);
        cbBalanceView = null;
        btPayOtherView.setOnClickListener(null);
        btPayOtherView = null;
        btPayMeView.setOnClickListener(null);
        btPayMeView = null;
    }
}
