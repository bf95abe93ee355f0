/*
 * Binds route rows showing origin and destination cities with fixed caption strings, a distance
 * label and a description. The order button's text depends on the isSpecialLineOrder flag.
 * btn_order and fl_root are registered as child click targets for the adapter's item-child
 * listener.
 */
package com.zenvano.sfshipper.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.response.SpecialLineOrder;

import java.util.List;

public class MainHomeAdapter  extends BaseQuickAdapter<SpecialLineOrder.SpecialLine, BaseViewHolder> {

    private Boolean isSpecialLineOrder;
    public MainHomeAdapter(int layoutResId, @Nullable List<SpecialLineOrder.SpecialLine> data, Boolean isSpecialLineOrder) {
        super(layoutResId, data);
        this.isSpecialLineOrder = isSpecialLineOrder;
    }
    @Override
    protected void convert(BaseViewHolder helper, SpecialLineOrder.SpecialLine item) {
        // The flag is unboxed here, so a null Boolean throws NullPointerException.
        if (isSpecialLineOrder) {
            helper.setText(R.id.btn_order, "确认下单");
        }else {
            helper.setText(R.id.btn_order, "立即下单");
        }

        helper.addOnClickListener(R.id.btn_order);
        helper.addOnClickListener(R.id.fl_root);
        // INVISIBLE hides the delivery-type label but keeps its space in the layout.
        helper.getView(R.id.tv_send_type).setVisibility(View.INVISIBLE);
        helper.setText(R.id.tv_take, item.originCity);
        helper.setText(R.id.tv_item_take, mContext.getResources().getString(R.string.text_take_by_self));
        helper.setText(R.id.tv_send, item.destinationCity);
        helper.setText(R.id.tv_item_send, mContext.getResources().getString(R.string.text_start_shipping));
        // The cast truncates, e.g. 12.9 becomes "12" followed by the unit_kg string.
        helper.setText(R.id.tv_range, (int) item.distance+mContext.getResources().getString(R.string.unit_kg));
        helper.setText(R.id.tv_goods_hint, item.description);


    }
}
