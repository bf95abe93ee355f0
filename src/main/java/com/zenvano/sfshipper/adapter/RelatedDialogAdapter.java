/*
 * Lists related entries by name, with one tappable text view per row.
 */
package com.zenvano.sfshipper.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.model.RelatedBean;

import java.util.List;

public class RelatedDialogAdapter extends BaseQuickAdapter<RelatedBean, BaseViewHolder> {

    private boolean mType = false;

    public RelatedDialogAdapter(int layoutResId, @Nullable List<RelatedBean> data) {
        super(layoutResId, data);

    }
    /**
     * Stores the flag without redrawing the list.
     */
    public void setType(boolean type) {
        mType = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, RelatedBean item) {
        // Registering the child click lets the host's item-child listener receive taps on this
        // view by its id.
        helper.setText(R.id.caoc, item.getName());
        helper.addOnClickListener(R.id.caoc);
    }
}
