/*
 * Each Goods.Bean becomes a row showing its name, and taps on the name reach the list's child
 * click listener.
 */
package com.zenvano.sfshipper.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.response.Goods;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<Goods.Bean, BaseViewHolder> {

    public GoodsListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods.Bean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.addOnClickListener(R.id.tv_name);
    }
}
