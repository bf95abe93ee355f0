/*
 * Renders deposit bill rows with pay time, address and flow number. An amount line, converted by
 * ShipperUtils.unitConversionF2Y, carries a suffix that tells whether the deposit is refunded.
 * Taps on the content view reach the list's child click listener.
 */
package com.zenvano.sfshipper.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.model.DepositBillList;
import com.zenvano.sfshipper.util.ShipperUtils;

import java.util.List;

public class DepositBillAdapter extends BaseQuickAdapter<DepositBillList,BaseViewHolder> {

    public DepositBillAdapter (int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DepositBillList item) {
        holder.addOnClickListener(com.zenvano.sfshipper.R.id.content);
        holder.setText(R.id.tv_time, item.getPayTime());
        holder.setText(R.id.tv_area, item.getAddress());
        holder.setText(R.id.tv_order_number, item.getFlow());

        String content="";
        // 0 adds the needs-refund suffix and 1 the no-refund suffix; any other value leaves the
        // suffix empty.
        switch (item.isRefundDeposit()){
            case 0:
                content = "(需退还)";
                break;
            case 1:
                content = "(无需退还)";
                break;
        }
        // The amount becomes a string before conversion. The line reads: converted amount, 元, a
        // space, then the suffix, so an unknown refund flag leaves a trailing space.
        holder.setText(R.id.tv_amount,  ShipperUtils.unitConversionF2Y( item.getAmount()+"")+"元" +" "   + content);
    }
}
