package com.zenvano.sfshipper.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.model.popupList;
import com.zenvano.sfshipper.util.StringUtils;

import java.util.List;

public class UpDatePricePopListAdapter extends BaseQuickAdapter<popupList, BaseViewHolder> {

    public UpDatePricePopListAdapter(int layoutResId, @Nullable List<popupList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, popupList item) {
        helper.setText(R.id.date_text3, item.getTitle());
        // StringUtils.ToWrap prepares the body text before it is shown, and these rows register no
        // child clicks.
        helper.setText(R.id.date_text, StringUtils.ToWrap(item.getBody()));
    }
}
