/*
 * Shows deposit types as checkboxes and ticks each one whose type code equals the value set
 * through setType.
 */
package com.zenvano.sfshipper.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.model.DepositType;

import java.util.List;

public class DepositTypeAdapter extends BaseQuickAdapter<DepositType, BaseViewHolder> {

    public DepositTypeAdapter(int layoutResId, @Nullable List<DepositType> data) {
        super(layoutResId, data);
    }

    /**
     * Starts at -1; a row is ticked only when its type equals this value.
     */
    private int mType = -1;
    public void setType(int type) {
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, DepositType item) {
        helper.setText(R.id.cb_name, item.getDepositName());
        helper.addOnClickListener(R.id.cb_name);
        // Both branches write the state, so a rebound row does not keep an old tick.
        if(mType == item.getDepositType()) {
            helper.setChecked(R.id.cb_name, true);
        } else {
            helper.setChecked(R.id.cb_name, false);
        }

    }
    @Override
    public int getItemViewType(int position) {
        // Per-position view types keep each holder tied to its own row.
        return position;
    }

}
