/*
 * Binds saved addresses into rows with a contact line, a full address line and select, edit and
 * delete click targets. Taps reach the list's child click listener. setType switches every row
 * between a choose mode and an edit mode.
 */
package com.zenvano.sfshipper.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.request.AddressBean;
import com.zenvano.sfshipper.util.StringUtils;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public AddressListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    private boolean mType = false;
    public void setType(boolean type) {
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressBean item) {

        // Without a contact name only the number is shown; otherwise the name and number are
        // joined by four spaces.
        if (StringUtils.isNullString(item.getAddressContact())) {
            holder.setText(R.id.tv_contact, item.getContactNumber());
        } else {
            holder.setText(R.id.tv_contact, item.getAddressContact() + "    " +item.getContactNumber());
        }

        // Province, city, area and street detail are joined with no separator.
        holder.setText(R.id.tv_area, item.getProvinceName() + item.getCityName() + item.getAreaName()+ item.getDetailAddress());
        holder.addOnClickListener(R.id.ll_top);
        holder.addOnClickListener(R.id.delete_address);
        holder.addOnClickListener(R.id.edit_address);

        // setGone shows a view when its flag is true and sets it GONE otherwise. So mType true
        // shows the choose text and icon and hides the edit text, and false does the reverse. The
        // flag is read only at bind time.
        holder.setGone(R.id.tv_choose_address, mType);
        holder.setGone(R.id.tv_edit_address, !mType);
        holder.setGone(R.id.iv_choose_address, mType);
    }
}
