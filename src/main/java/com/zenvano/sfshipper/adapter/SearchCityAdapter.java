/*
 * Shows address search results as one line built from province, city, area and detail, and marks
 * history entries with the ivChoose icon.
 */
package com.zenvano.sfshipper.adapter;

import com.zenvano.sfshipper.R;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.beans.request.AddressBean;

import java.util.List;

public class SearchCityAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    public SearchCityAdapter(int layoutResId, @Nullable List<AddressBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AddressBean item) {
        helper.addOnClickListener(R.id.title);
        // Parts are joined with single spaces; for example, "A", "B", "C" and "D" give the title
        // "A B C D".
        helper.setText(R.id.title, item.getProvinceName() + " " + item.getCityName() + " " + item.getAreaName() + " " + item.getDetail());

        // Calling equals on the literal keeps a null isHistory from throwing; any value other than
        // "1" hides the icon.
        if ("1".equals(item.getIsHistory())) {
            helper.setGone(R.id.ivChoose, true);
        } else {
            helper.setGone(R.id.ivChoose, false);
        }
    }
}
