/*
 * Binds one shipper order card per OrderStatus. convert first registers the child-click targets
 * and fills in route, distance, freight and time. It then sets the contract button, pay-type text,
 * nickname row, status icon margin and status label from the order's flags and status code. label
 * and Team, set through the constructor and setLabel, steer two parts: label enables the overdue
 * group header in setOverdueOrder, and Team 0 forces the shipper name and nickname row on. Several
 * steps read a visibility that an earlier step set in the same bind, so their order matters.
 */
package com.zenvano.sfshipper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.model.OrderStatus;
import com.zenvano.sfshipper.util.DensityUtils;
import com.zenvano.sfshipper.util.StringUtils;

import java.util.List;

/***
 *
 *    货主订单Tab 下面的订单数据
 ***/
public class OrderTabAdapter extends BaseQuickAdapter<OrderStatus, BaseViewHolder> {

    /**
     * Compared in setOverdueOrder, where only the value "待接单" turns on the overdue header.
     */
    private String label;
    /**
     * Stays 0 until setLabel passes another value, and 0 selects the company-order layout further
     * down.
     */
    private int Team;

    public OrderTabAdapter(int layoutResId, List<OrderStatus> data, String label) {
        super(layoutResId, data);
        this.label = label;

    }

    /**
     * Only stores the values. Rows already on screen change only after the caller refreshes the
     * adapter.
     */
    public void setLabel(String label, int team) {
        this.label = label;
        Team = team;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderStatus item) {

        // These ids are reported through BaseQuickAdapter's item-child click listener, not through
        // the plain item click.
        helper.addOnClickListener(R.id.ll_item);
        helper.addOnClickListener(R.id.iv_statistics);
        helper.addOnClickListener(R.id.img_Sms);

        helper.setText(R.id.tv_origin, item.getOriginAddr());
        helper.setText(R.id.tv_origin_location, item.getOriginCity());
        helper.setText(R.id.tv_destination, item.getDestinationAddr());
        helper.setText(R.id.tv_destination_location, item.getDestinationCity());
        // getDistance is parsed as a double; without a distance the row shows none.
        helper.setText(R.id.tv_distance, StringUtils.isNullString(item.getDistance()) ? "" : "约" + StringUtils.distanceSizeGl(Double.parseDouble(item.getDistance())));
        helper.setText(R.id.tv_order_no, item.getOrderNo());
        helper.setText(R.id.tv_time_now, item.getCreateTime());

        // A freight of exactly zero hides the whole freight block, and the divider check below
        // reads that result.
        if (item.getFreight() != 0) {
            helper.setGone(R.id.ll_freight, true);
            helper.setText(R.id.tv_freight, StringUtils.changeF2Y(item.getFreight()));
        } else {
            helper.setGone(R.id.ll_freight, false);
        }

        // Status codes 0, 1, 6, 10, 11, 12 and 127 never show the contract button. Any other
        // status shows it only when isCertificate is true, and a null counts as false.
        if (item.getStatus() == 0 || item.getStatus() == 1 || item.getStatus() == 6 || item.getStatus() == 10 || item.getStatus() == 11 || item.getStatus() == 12 || item.getStatus() == 127) {
            helper.setGone(R.id.btn_show_contract, false);
        } else {
            if (item.isCertificate() != null && item.isCertificate() == true) {
                helper.setGone(R.id.btn_show_contract, true);
            } else {
                helper.setGone(R.id.btn_show_contract, false);
            }
        }

        // Must run after the freight and contract steps. The divider stays whenever at least one
        // of those two is visible: a freight of 0 with the contract button shown still keeps it.
        if (helper.getView(R.id.btn_show_contract).getVisibility() == View.GONE &&
                helper.getView(R.id.ll_freight).getVisibility() == View.GONE) {
            helper.getView(R.id.v_view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.v_view).setVisibility(View.VISIBLE);
        }

        // 当预约单因超时 状态为  "127"  不显示付款方式
        if (StringUtils.isNull("" + item.getFreightPayType()) || item.getFreightPayType() == -1 || item.getStatus() == 127 || item.getOverdue() == 1) {
            helper.setGone(R.id.tv_pay_type, false);
            helper.setText(R.id.tv_freight_text, "订单金额");
        } else {
            // Codes 0, 1 and 2 each set a pay-type text and an amount caption. Any other value
            // goes to default and sets neither.
            switch (item.getFreightPayType()) {
                default:
                    break;
                case 0:
                    helper.setText(R.id.tv_pay_type, mContext.getResources().getString(R.string.li_transport_type_no_pay_unfrozen));
                    helper.setText(R.id.tv_freight_text, "待支付金额");
                    break;
                case 1:
                    helper.setText(R.id.tv_pay_type, mContext.getResources().getString(R.string.li_transport_type_no_pay));
                    helper.setText(R.id.tv_freight_text, "发单金额");
                    break;
                case 2:
                    helper.setText(R.id.tv_pay_type, mContext.getResources().getString(R.string.li_transport_type_yes_pay));
                    helper.setText(R.id.tv_freight_text, "发单金额");
                    break;
            }
            // Even when a pay type was chosen, the text stays visible only when getNeedInvoice is
            // exactly "1".
            helper.setGone(R.id.tv_pay_type, "1".equals(item.getNeedInvoice()));   // 需要发票显示支付类型
        }

        ImageView iv_status = helper.getView(R.id.iv_status);
        // The margin is edited in place by the branches below and applied once with
        // setLayoutParams after the Team step, so whichever branch ran last decides it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_status.getLayoutParams();
        // A null isCertificate counts as false here.
        if (item.isCertificate() != null && item.isCertificate()) {
            helper.setGone(R.id.ll_nickname, true);
            // The contractor reads as the driver name followed by the plate in parentheses, e.g.
            // name "A" and plate "B1" give "A(B1)".
            helper.setText(R.id.tv_contractor, item.getDriverName() + "(" + item.getPlateNumber() + ")");
            helper.setGone(R.id.tv_waiting, false);
            layoutParams.topMargin = DensityUtils.dip2px(mContext, 92f);
            helper.setGone(R.id.tv_shipper, true);
            // 运单状态 为  否绑定合同  0 否   1是
            if (item.isBindContract() == 1) {
                helper.setGone(R.id.btn_auto_no_contract, true);
            } else {
                helper.setGone(R.id.btn_auto_no_contract, false);
            }
        } else {
            // 运单状态 为  否绑定合同  0 否   1是
            if (item.isBindContract() == 1) {
                helper.setGone(R.id.ll_nickname, true);
                helper.setGone(R.id.btn_auto_no_contract, true);
                helper.setGone(R.id.tv_shipper, false);
                helper.setGone(R.id.tv_waiting, false);
                helper.setText(R.id.tv_contractor, "");
                layoutParams.topMargin = DensityUtils.dip2px(mContext, 92f);
            } else {
                // This is the only path that sets the 70dp margin; every other path sets 92dp.
                helper.setGone(R.id.ll_nickname, false);
                helper.setGone(R.id.tv_waiting, true);
                layoutParams.topMargin = DensityUtils.dip2px(mContext, 70f);
            }
        }

        // For company orders, a hidden nickname row is forced back on with an empty contractor and
        // the 92dp margin. So with Team 0, every row ends at 92dp.
        if (Team == 0) { // 公司运单
            LinearLayout ll_nickname = helper.getView(R.id.ll_nickname);
            helper.setText(R.id.tv_shipper_name, item.getShipperName());
            helper.setGone(R.id.tv_shipper_name, true);
            if (ll_nickname.getVisibility() == View.GONE) {
                helper.setGone(R.id.ll_nickname, true);
                helper.setGone(R.id.btn_auto_no_contract, false);
                helper.setGone(R.id.tv_shipper, false);
                helper.setGone(R.id.tv_waiting, false);
                helper.setText(R.id.tv_contractor, "");
                layoutParams.topMargin = DensityUtils.dip2px(mContext, 92f);
            }
        } else {  // 其它运单
            helper.setText(R.id.tv_shipper_name, "");
            helper.setGone(R.id.tv_shipper_name, false);
        }

        iv_status.setLayoutParams(layoutParams);
        helper.setText(R.id.tv_goods_type, item.getGoodsName());
        // A status value with no case here leaves the status text, colour and icon as they were.
        switch (item.getStatus()) {
            case 0: // 未支付
            case 10: // 待确认
                // Runs only for statuses 0 and 10, before the label is chosen. An overdue value of
                // 1 then switches the label to the overdue text.
                setOverdueOrder(helper, item);
                if (item.getOverdue() == 1) {
                    showOrderStatusInfo(helper, R.string.overdue_order, R.color.button_blue, R.drawable.ic_overdue_order);
                } else {
                    showOrderStatusInfo(helper, R.string.wait_receive_order, R.color.button_orange, R.drawable.ic_wait_receive_order);
                }
                break;
            case 1: // 待接单

                if (item.isCertificate() != null && item.isCertificate() == true) {
                    showOrderStatusInfo(helper, R.string.wait_start, R.color.button_orange, R.drawable.ic_wait_start);
                } else {
                    showOrderStatusInfo(helper, R.string.wait_order, R.color.button_orange, R.drawable.ic_home_details);

                }
                break;
            case 13:  // 运单失效
                showOrderStatusInfo(helper, R.string.invalid_order, R.color.button_orange, R.drawable.ic_invalid_order);
                break;
            case 2: // 已接单
                showOrderStatusInfo(helper, R.string.wait_accept, R.color.button_orange, R.drawable.ic_up);
                break;
            case 3: // 待取货
                showOrderStatusInfo(helper, R.string.wait_harvest, R.color.button_orange, R.drawable.ic_to_be_harvested);
                break;
            case 4: // 运输中
                showOrderStatusInfo(helper, R.string.transport_in, R.color.button_orange, R.drawable.ic_shipper_waiting_evidence);
                break;
            case 5: // 待回单
                showOrderStatusInfo(helper, R.string.to_be_receipt, R.color.button_orange, R.drawable.ic_waiting_receipt);
                break;
            case 6: // 已取消
                showOrderStatusInfo(helper, R.string.have_canceled1, R.color.button_blue, R.drawable.ic_evaluation_cancel);
                break;
            case 127: // 运单超时
                showOrderStatusInfo(helper, R.string.driver_accept_order_overtime, R.color.button_blue, R.drawable.ic_order_timeout);
                break;
            default:
                break;
            case 11: // 待评价
                // 支付方式      0线下支付  1线上支付
                if (item.isQuickly() == 0 && item.isPrice() == 0) {
                    showOrderStatusInfo(helper, R.string.evaluation_order, R.color.button_orange, R.drawable.ic_to_be_evaluation);
                    break;
                }
                // Otherwise a non-zero pay type shows the evaluated label. A zero pay type shows
                // waiting for payment when invoicePayStatus is 0 or shipperPayChannel is 3, and
                // the evaluated label in every other case.
                if (item.getPayType() != 0) { // 线上
                    showOrderStatusInfo(helper, R.string.already_evaluation, R.color.button_orange, R.drawable.ic_evaluated);
                } else {
                    // =0 未支付 ，=1 待复核 =2支付完成
                    if (item.getInvoicePayStatus() == 0) {
                        showOrderStatusInfo(helper, R.string.wait_pay, R.color.button_orange, R.drawable.ic_wait_pay);
                    } else {
                        if (item.getShipperPayChannel() == 3) {
                            showOrderStatusInfo(helper, R.string.wait_pay, R.color.button_orange, R.drawable.ic_wait_pay);
                        } else {
                            showOrderStatusInfo(helper, R.string.already_evaluation, R.color.button_orange, R.drawable.ic_evaluated);
                        }
                    }
                }
                break;
            case 12: // 待上传回单
                if (item.isUploadReceipt() == 1) {
                    showOrderStatusInfo(helper, R.string.uploaded_receipt, R.color.button_orange, R.drawable.ic_uploaded_receipt);
                } else {
                    showOrderStatusInfo(helper, R.string.upload_receipt, R.color.button_orange, R.drawable.ic_uploaded_receipt);
                }
                break;
        }
    }

    /**
     * l, color and drawableLeft are resource ids resolved through the adapter context. The
     * drawable goes to iv_status, not to the text view.
     */
    private void showOrderStatusInfo(BaseViewHolder helper, int l, int color, int drawableLeft) {
        helper.setText(R.id.tv_order_status, mContext.getResources().getString(l));
        helper.setTextColor(R.id.tv_order_status, mContext.getResources().getColor(color));
        helper.setImageDrawable(R.id.iv_status, mContext.getDrawable(drawableLeft));
    }


    /**
     * 待接单状态下 标记订单是否超时
     */
    private void setOverdueOrder(BaseViewHolder helper, OrderStatus item) {
        // The layout position serves directly as the index into getData(), both for this row and
        // for the previous one.
        int pos = helper.getLayoutPosition();
        // For any other label, tv_number keeps whatever visibility it already had.
        if ("待接单".equalsIgnoreCase(label)) {
            if (pos != RecyclerView.NO_POSITION) {
                // The header marks where the overdue flag changes. With flags 0, 0, 1, 1 only row
                // 2 shows it, and with 1, 1, 0 rows 0 and 2 do.
                if (pos == 0) {
                    if (item.getOverdue() == 1) {
                        helper.setGone(R.id.tv_number, true);
                    } else {
                        helper.setGone(R.id.tv_number, false);
                    }
                } else if (getData().get(pos - 1).getOverdue() == item.getOverdue()) {
                    helper.setGone(R.id.tv_number, false);
                } else {
                    helper.setGone(R.id.tv_number, true);
                }
            }
        }
    }
}
