/*
 * Shows selectable reason rows and checks each row whose reasonInfo text equals the reasonInfo of
 * any entry in the list passed to setType.
 */
package com.zenvano.sfshipper.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.model.ReasonResp;

import java.util.ArrayList;
import java.util.List;

public class ReasonSelectAdapter extends BaseQuickAdapter<ReasonResp, BaseViewHolder> {

    private List<ReasonResp> selectedListType = new ArrayList<>();

    public ReasonSelectAdapter(int layoutResId, @Nullable List<ReasonResp> data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the list; nothing is redrawn here, so rows pick up the new list when they are
     * next bound.
     */
    public void setType(List<ReasonResp> selectedListType) {
        this.selectedListType = selectedListType;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReasonResp item) {
        holder.setText(R.id.caoc, item.getReasonInfo());
        holder.addOnClickListener(R.id.caoc);
        // Matching is by text rather than by object identity, and this loop only ever sets a row
        // checked, never unchecked.
        if (selectedListType != null) {
            for (ReasonResp address : selectedListType) {
                if (address.getReasonInfo().equals(item.getReasonInfo())) {
                    holder.setChecked(R.id.caoc, true);
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView only reuses a holder for the same
        // position and a check set on one row is not carried to another.
        return position;
    }
}
