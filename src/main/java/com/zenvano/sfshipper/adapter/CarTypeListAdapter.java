/*
 * Lists Goods.Bean entries as named checkboxes and ticks any row whose name matches an entry in
 * the selection set through setType.
 */
package com.zenvano.sfshipper.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.response.Goods;

import java.util.ArrayList;
import java.util.List;

public class CarTypeListAdapter extends BaseQuickAdapter<Goods.Bean, BaseViewHolder> {

    public CarTypeListAdapter(int layoutResId, List list) {
        super(layoutResId, list);
    }

    List<Goods.Bean> mType = new ArrayList<>();

    public void setType(List<Goods.Bean> type) {
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods.Bean item) {
        helper.setText(R.id.cb_name, item.name);
        helper.addOnClickListener(R.id.cb_name);
        // A null selection skips the loop. Only matches are written here, so a row with no match
        // keeps whatever checked state its view already has.
        if (mType != null) {
            for (Goods.Bean bean : mType) {
                if (bean.getName().equals(item.name)) {
                    helper.setChecked(R.id.cb_name, true);
                }
            }

        }
    }


    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is not reused for another position.
        return position;
    }
}
