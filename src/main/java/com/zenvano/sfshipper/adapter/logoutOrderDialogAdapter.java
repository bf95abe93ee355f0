/*
 * Lists unfinished orders with their status and order number, and sends taps on each row's detail
 * view to the adapter's child-click listener.
 */
package com.zenvano.sfshipper.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.model.Unfinished;

import java.util.List;

public class logoutOrderDialogAdapter extends BaseQuickAdapter<Unfinished, BaseViewHolder> {

    public logoutOrderDialogAdapter(int layoutResId, @Nullable List<Unfinished> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        // Counts only data rows and gives 0 when the list is null, so header, footer or empty
        // views of the base adapter are not counted.
        return getData() != null ? getData().size() : 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, Unfinished item) {
        helper.setText(R.id.tv_status, item.getStatus());
        helper.setText(R.id.tv_order_num, item.getOrderNo());
        helper.addOnClickListener(R.id.tv_order_detail);
    }

    @Nullable
    @Override
    public Unfinished getItem(int position) {
        // Only adds the nullable mark; callers should check the result before use.
        return super.getItem(position);
    }
}
