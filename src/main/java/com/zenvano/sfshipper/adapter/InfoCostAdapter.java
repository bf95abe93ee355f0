/*
 * Binds wallet records to rows in one of two modes chosen by the flag string passed at
 * construction. With "2", time, title and detail visibility come from createTime, source and
 * status; with any other flag they come from tradeTime, businessName and businessType. Each
 * convert call first writes the signed amount and its colour, then sets the detail icon, content
 * line and order-number line. Every case sets those views explicitly because rows are recycled.
 */
package com.zenvano.sfshipper.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.response.WalletInfo;
import com.zenvano.sfshipper.util.ShipperUtils;

import java.util.List;

public class InfoCostAdapter extends BaseQuickAdapter<WalletInfo, BaseViewHolder> {
    /**
     * Must not be null, since convert calls flag.equals directly.
     */
    String flag;

    public InfoCostAdapter(int layoutResId, @Nullable List<WalletInfo> data, String flag) {
        super(layoutResId, data);
        this.flag = flag;
    }
    @Override
    protected void convert(BaseViewHolder helper, WalletInfo item) {
        // The row layout must contain a view with that id.
        helper.addOnClickListener(com.zenvano.sfshipper.R.id.content);

        ImageView imgDetail = helper.getView(R.id.img_detail);
        // In mode "2", a status "2" record shows a minus sign in red whatever the amount's sign.
        // Otherwise a positive amount gets "+" in the main colour, and zero or a negative amount
        // gets no added sign and shows in red; the amount is formatted by
        // ShipperUtils.unitConversionF2Y.
        if (flag.equals("2")&&item.status.equals("2")) {
            helper.setText(R.id.tv_amount, "-" + ShipperUtils.unitConversionF2Y(item.amount + ""));
            helper.setTextColor(R.id.tv_amount, mContext.getResources().getColor(R.color.text_ff201c));
        }
        else if (item.amount > 0) {
                helper.setText(R.id.tv_amount, "+" + ShipperUtils.unitConversionF2Y(item.amount + ""));
                helper.setTextColor(R.id.tv_amount, mContext.getResources().getColor(R.color.text_color_main_611));
            } else {
                helper.setText(R.id.tv_amount, ShipperUtils.unitConversionF2Y(item.amount + ""));
                helper.setTextColor(R.id.tv_amount, mContext.getResources().getColor(R.color.text_ff201c));
            }
        if (flag.equals("2")) {
            helper.setText(R.id.tv_time, item.createTime);
            helper.setText(R.id.tv_title_s, item.source);
            // item.status must not be null, because a switch on a null String throws
            // NullPointerException; any value other than 1 to 3 leaves the three views as the
            // recycled row had them.
            switch (item.status) {
                case "1":
                    // setGone(false) makes the icon GONE, then INVISIBLE overrides it, so the icon
                    // ends up hidden while still keeping its space.
                    helper.setGone(R.id.img_detail,false);
                    imgDetail.setVisibility(View.INVISIBLE);
                    helper.setGone(R.id.tv_content, false);
                    helper.setGone(R.id.tv_order_no, false);
                    break;
                case "2":
                    imgDetail.setVisibility(View.VISIBLE);
                    helper.setGone(R.id.tv_content, true);
                    helper.setGone(R.id.tv_order_no, false);
                    helper.setText(R.id.tv_content, item.remark);
                    break;
                case "3":
                    imgDetail.setVisibility(View.VISIBLE);
                    helper.setGone(R.id.tv_content, true);
                    helper.setGone(R.id.tv_order_no, false);
                    helper.setText(R.id.tv_content, item.remark);
                    break;
            }
        } else {
            helper.setText(R.id.tv_time, item.tradeTime);
            helper.setText(R.id.tv_title_s, item.businessName);
            // Types 2, 3, 8 and 14 show only the detail icon; 7 also shows the serial number; 11,
            // 13 and 15 show the address as content; any other type hides all three views.
            switch (item.businessType) {
                case "2":
                case "3":
                case "8":
                case "14":
                    imgDetail.setVisibility(View.VISIBLE);
                    helper.setGone(R.id.tv_order_no, false);
                    helper.setGone(R.id.tv_content, false);
                    break;
                case "7":
                    imgDetail.setVisibility(View.VISIBLE);
                    helper.setGone(R.id.tv_content, false);
                    helper.setGone(R.id.tv_order_no, true);
                    helper.setText(R.id.tv_order_no, item.serialNo);
                    break;
                case "11":
                case "13":
                case "15":
                    imgDetail.setVisibility(View.VISIBLE);
                    helper.setGone(R.id.tv_content, true);
                    helper.setGone(R.id.tv_order_no, false);
                    helper.setText(R.id.tv_content, item.address);
                    break;
                default:
                    helper.setGone(R.id.img_detail, false);
                    imgDetail.setVisibility(View.INVISIBLE);
                    helper.setGone(R.id.tv_content, false);
                    helper.setGone(R.id.tv_order_no, false);
                    break;

            }
        }
    }
}
