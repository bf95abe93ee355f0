/*
 * Uses the same row layout and click targets as the address list. The top line comes from the
 * contact name and number, and the second line from getAddressContact.
 */
package com.zenvano.sfshipper.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.request.AddressBean;

import java.util.List;

public class AddressListInvoiceAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressListInvoiceAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    private boolean mType = false;
    public void setType(boolean type) {
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressBean item) {
        // The name and number are joined by four spaces.
        holder.setText(R.id.tv_contact, item.getContactName() + "    " +item.getContactNumber());
        holder.setText(R.id.tv_area, item.getAddressContact());
        holder.addOnClickListener(R.id.ll_top);
        holder.addOnClickListener(R.id.delete_address);
        holder.addOnClickListener(R.id.edit_address);

        // mType true shows the choose text and icon and hides the edit text; false shows only the
        // edit text.
        holder.setGone(R.id.tv_choose_address, mType);
        holder.setGone(R.id.tv_edit_address, !mType);
        holder.setGone(R.id.iv_choose_address, mType);
    }
}
