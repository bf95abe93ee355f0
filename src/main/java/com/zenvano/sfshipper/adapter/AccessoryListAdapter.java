/*
 * Shows each Goods.Bean as a named checkbox and ticks every row whose name appears in the
 * selection list given to setType. setType only stores the list, so the rows show a new selection
 * only after the adapter is refreshed.
 */
package com.zenvano.sfshipper.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.response.Goods;

import java.util.ArrayList;
import java.util.List;

public class AccessoryListAdapter extends BaseQuickAdapter<Goods.Bean, BaseViewHolder> {

    public AccessoryListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    List<Goods.Bean> mType = new ArrayList<>();
    public void setType(List<Goods.Bean> type) {
        mType = type;
    }
    @Override
    protected void convert(BaseViewHolder helper, Goods.Bean item) {
        helper.setText(R.id.cb_name, item.name);
        helper.addOnClickListener(R.id.cb_name);
        // The tick is cleared first so that a row whose item has left the selection loses it on
        // rebind; the loop below sets it again for a match.
        helper.setChecked(R.id.cb_name, false);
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
        // Each position gets its own view type, so the RecyclerView never hands one row's holder
        // to another row.
        return position;
    }


}
