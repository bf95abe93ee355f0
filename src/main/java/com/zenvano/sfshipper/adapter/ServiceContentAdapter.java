/*
 * Shows PreventionRequire rows by name and checks each row whose name matches an entry in the list
 * given to setType. In the default multi-select mode the loop only adds checks.
 * setIsSingleSelect(true) switches to a mode where each entry also overwrites the checked state.
 * Neither setter redraws, so rows reflect new settings when they are next bound.
 */
package com.zenvano.sfshipper.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.model.PreventionRequire;

import java.util.ArrayList;
import java.util.List;

public class ServiceContentAdapter extends BaseQuickAdapter<PreventionRequire, BaseViewHolder> {

    private List<PreventionRequire> mType = new ArrayList<>();

    private Boolean isSingle = false;

    public ServiceContentAdapter(int layoutResId, @Nullable List<PreventionRequire> data) {
        super(layoutResId, data);
    }


    public void setIsSingleSelect(Boolean type) {
        isSingle = type;
    }

    /**
     * Stores the list reference as given; a null list leaves every row's checked state untouched
     * in convert.
     */
    public void setType(List<PreventionRequire> type) {
        this.mType = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, PreventionRequire item) {
        holder.setText(R.id.caoc, item.getName());
        holder.addOnClickListener(R.id.caoc);


        if (mType != null) {
            for (PreventionRequire address : mType) {
                // In single mode each entry overwrites the result, so the last entry decides: with
                // the list [A, B], row A is set true and then false, ending unchecked, while row B
                // ends checked.
                if (isSingle) {
                    if (address.getName().equals(item.getName())) {
                        holder.setChecked(R.id.caoc, true);
                    } else {
                        holder.setChecked(R.id.caoc, false);
                    }
                } else {
                    if (address.getName().equals(item.getName())) {
                        holder.setChecked(R.id.caoc, true);
                    }
                }
            }

        }

    }

    /**
     * A distinct view type per position means a holder is only reused for the same row, so a check
     * is not carried to another row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
