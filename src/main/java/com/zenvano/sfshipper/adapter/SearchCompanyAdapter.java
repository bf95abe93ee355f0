/*
 * Lists InvoiceMsg entries, showing the name and creditCode read straight from the public fields,
 * and makes the content view report child clicks.
 */
package com.zenvano.sfshipper.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.response.InvoiceMsg;

import java.util.List;

public class SearchCompanyAdapter extends BaseQuickAdapter<InvoiceMsg, BaseViewHolder> {

    public SearchCompanyAdapter(int layoutResId, @Nullable List<InvoiceMsg> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceMsg item) {

        helper.setText(R.id.tv_payee_name, item.name);
        helper.setText(R.id.tv_num, item.creditCode);
        // The host's item-child click listener receives taps on the content view by this id.
        helper.addOnClickListener(R.id.content);
    }

}
