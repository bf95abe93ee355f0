/*
 * Renders frozen-money bill rows with a label from the amount type and a red, plus-signed amount
 * from StringUtils.changeF2Y. A status icon and an upload area change visibility with the audit
 * state. The deposit button shows only for frozen items, and three views report taps to the list's
 * child click listener.
 */
package com.zenvano.sfshipper.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.model.Money;
import com.zenvano.sfshipper.util.StringUtils;

import java.util.List;

public class FrozenBillAdapter extends BaseQuickAdapter<Money, BaseViewHolder> {

    public FrozenBillAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Money item) {
        holder.addOnClickListener(R.id.wallet_content);
        holder.addOnClickListener(R.id.submit_upload_btn);
        holder.addOnClickListener(R.id.deposit);
        // Visible only when isFrozen() returns 1; otherwise GONE.
        holder.setGone(R.id.deposit, item.isFrozen() == 1); // 压冻
        ImageView imgState = holder.getView(R.id.img_bill_state);
        holder.setText(R.id.tv_time, item.getPayTime());
        holder.setText(R.id.tv_area, item.getAddress());
        String amountType = "";
        // Types 1 to 3 map to fixed labels; any other type shows an empty label.
        switch (item.getAmountType()) {
            case 1:
                amountType = "车方定金";
                break;

            case 2:
                amountType = "回单押金";
                break;

            case 3:
                amountType = "代付运费";
                break;
        }
        holder.setText( R.id.tv_name, amountType);
        // The amount goes through Long.valueOf before StringUtils.changeF2Y and gets a leading
        // plus sign.
        holder.setText( R.id.tv_price, "+"+ StringUtils.changeF2Y(Long.valueOf(item.getAmount())));
        holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.price_red));
        int auditState = item.getAuditState();
        // States -1 and 1 hide the icon while keeping its space, and also hide the contents area
        // and the upload button. A state not listed leaves these views as they were last bound.
        switch (auditState) {
            case -1: //  未知 1
            case 1:  //  通过 1
                imgState.setVisibility(View.INVISIBLE);
                holder.setGone(R.id.contents, false);
                holder.setGone(R.id.submit_upload_btn, false);
                break;

            case 0: //  提交申请中
                imgState.setVisibility(View.VISIBLE);
                imgState.setBackgroundResource(R.drawable.ic_apply);
                // While an application is pending, type 3 hides the contents area. Other types
                // show it with the already-applied text and no upload button.
                if (item.getAmountType() == 3) {
                    holder.setGone(R.id.contents, false);
                } else {
                    holder.setGone(R.id.contents, true);
                    holder.setGone(R.id.submit_upload_btn, false);
                    holder.setText(R.id.tv_upload, mContext.getString(R.string.deposit_has_been_applied));
                }
                break;

            case 2: //  未通过 1
                // A rejected item shows the upload button with the submit text and the reject
                // icon.
                holder.setGone(R.id.contents, true);
                holder.setGone(R.id.submit_upload_btn, true); // 显示上传按钮
                holder.setText(R.id.tv_upload, mContext.getString(R.string.submit_upload));
                imgState.setVisibility(View.VISIBLE);
                imgState.setBackgroundResource(R.drawable.ic_reject);
                break;

        }

    }
}
