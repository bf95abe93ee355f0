/*
 * Fills one card per in-progress order through BaseQuickAdapter's convert callback. convert first
 * sets the card width from the screen width and the list size. It then copies times, order number,
 * addresses, distance, delivery type and a status icon into the row's views. It also registers
 * tv_check_state as a child click target for the adapter's item-child listener.
 */
package com.zenvano.sfshipper.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.response.InProgressOrder;
import com.zenvano.sfshipper.util.DensityUtils;
import com.zenvano.sfshipper.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class InProgressAdapter extends BaseQuickAdapter<InProgressOrder.OrderStatus, BaseViewHolder> {

    ViewGroup.LayoutParams layoutParams;
    public InProgressAdapter(int layoutResId, @Nullable List<InProgressOrder.OrderStatus> data) {
        super(layoutResId, data);
        // Replaces a null list with an empty one so the size check in convert never sees null.
        mData = data == null ? new ArrayList<>() : data;
    }

    @Override
    protected void convert(BaseViewHolder helper, InProgressOrder.OrderStatus item) {
        // With more than one order each card is a fraction of the screen, e.g. 1080 px / 1.190
        // gives 907 px; a single card is the screen width minus 8*3.5 = 28 dp converted by
        // DensityUtils.dip2px.
        if (mData.size() != 1) {
            layoutParams = new ViewGroup.LayoutParams((int) (mContext.getResources().getDisplayMetrics()
                    .widthPixels / 1.190), ViewGroup.LayoutParams.WRAP_CONTENT);
            helper.itemView.setLayoutParams(layoutParams);
        } else {
            layoutParams = new ViewGroup.LayoutParams((DensityUtils.getScreenWidth(mContext)- DensityUtils.dip2px(mContext,8*3.5f)), ViewGroup.LayoutParams.WRAP_CONTENT);
            helper.itemView.setLayoutParams(layoutParams);
        }

        helper.addOnClickListener(R.id.tv_check_state);
        helper.setText(R.id.tv_time, item.createTime);
        helper.setText(R.id.tv_hook_no, item.orderNo);
        helper.setText(R.id.tv_status, item.planLoadDate+mContext.getResources().getString(R.string.brackets_start));
        // planArriveDate must not be null; an empty string hides the end label, and any other
        // value shows it with the closing-bracket string appended.
        if (item.planArriveDate.equals("")) {
            helper.setGone(R.id.tv_statu_end,false);
        }else {
            helper.setGone(R.id.tv_statu_end,true);
            helper.setText(R.id.tv_statu_end, item.planArriveDate+mContext.getResources().getString(R.string.brackets_end));
        }
        helper.setText(R.id.tv_take, item.originAddr);
        helper.setText(R.id.tv_item_take, item.originCity);
        helper.setText(R.id.tv_send, item.destinationAddr);
        helper.setText(R.id.tv_item_send, item.destinationCity);
        // distance must be a numeric string, otherwise parseDouble throws NumberFormatException.
        helper.setText(R.id.tv_range, StringUtils.distanceSize(Double.parseDouble(item.distance)));
        // Codes other than "1" and "2" leave tv_send_type with the text the recycled row last had.
        switch (item.deliveryType) {
            case "1"://配送
                helper.setText(R.id.tv_send_type, mContext.getResources().getString(R.string.text_distribution));
                break;
            case "2":
                helper.setText(R.id.tv_send_type, mContext.getResources().getString(R.string.text_box_up));
                break;
        }

        // Status values outside 1 to 5 leave the icon from the row's previous binding.
        switch (item.status) {
            case 1://自提拿货（已接单） 已提货（订单已提货...）
                helper.setImageDrawable(R.id.img_order, mContext.getDrawable(R.drawable.ic_already_order));
                break;
            case 2://进港…
                helper.setImageDrawable(R.id.img_order, mContext.getDrawable(R.drawable.ic_in_harbour));
                break;
            case 3://出港...
                helper.setImageDrawable(R.id.img_order, mContext.getDrawable(R.drawable.ic_out_harbour));
                break;
            case 4://所有网点卸货...
                helper.setImageDrawable(R.id.img_order, mContext.getDrawable(R.drawable.ic_allnet_unload));
                break;
            case 5://直发加班车卸货...
                helper.setImageDrawable(R.id.img_order, mContext.getDrawable(R.drawable.ic_direct_freight));
                break;
        }
    }

}
