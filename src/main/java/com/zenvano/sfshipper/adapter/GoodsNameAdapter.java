/*
 * Shows goods names as tappable chips with a fixed background and text color, and reports taps on
 * a chip to the list's child click listener.
 */
package com.zenvano.sfshipper.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.model.GoodsName;

import java.util.List;

public class GoodsNameAdapter extends BaseQuickAdapter<GoodsName, BaseViewHolder> {

    public GoodsNameAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsName item) {
        helper.addOnClickListener(R.id.cb_name);
        helper.setText(R.id.cb_name, item.getName());
        // The style is set on every bind, so a reused view is reset to the plain look.
        helper.setBackgroundRes(R.id.cb_name,R.drawable.goods_name_bg);
        helper.setTextColor(R.id.cb_name, mContext.getResources().getColor(R.color.common_tab_item_text));
    }
    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a chip's holder is not reused for another row.
        return position;
    }
}
