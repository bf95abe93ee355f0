/*
 * Shows wallet business types as checkboxes and ticks those that match the selection list. setType
 * stores the list and redraws every row at once.
 */
package com.zenvano.sfshipper.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.response.WalletInfo;

import java.util.ArrayList;
import java.util.List;

public class FundBillTypeAdapter extends BaseQuickAdapter<WalletInfo, BaseViewHolder> {

    public FundBillTypeAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    List<WalletInfo> mType = new ArrayList<>();

    public void setType(List<WalletInfo> type) {
        mType =type;
        // Redraws every row so the new selection shows without the caller refreshing the list.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletInfo walletInfo) {
        helper.setText(R.id.cb_name, walletInfo.businessName);
        helper.addOnClickListener(R.id.cb_name);
        // Each pass through the loop overwrites the check state, so the last entry in mType
        // decides. With mType [A, B], row A ends unticked and row B ends ticked. An empty or null
        // list leaves the state untouched.
        if (mType != null) {
            for (WalletInfo beanType : mType) {
                if (beanType.businessName.equals(walletInfo.businessName)) {
                    helper.setChecked(R.id.cb_name, true);

                } else {
                    helper.setChecked(R.id.cb_name, false);
                }
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is not reused for another row.
        return position;
    }
}
