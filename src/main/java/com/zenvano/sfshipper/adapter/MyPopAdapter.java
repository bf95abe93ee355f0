/*
 * Shows strings as selectable rows and highlights the row whose layout position equals mType, with
 * isProvince picking one of two colour schemes. Each row's tv_content is registered for child
 * clicks, so the caller reacts through the item-child listener.
 */
package com.zenvano.sfshipper.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;

import java.util.List;

public class MyPopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Boolean isProvince;
    private Boolean isSelected = false;

    /**
     * Index of the highlighted row; starting at 0 highlights the first row until setType is
     * called.
     */
    private int mType = 0;

    public MyPopAdapter(int layoutResId, @Nullable List<String> data, Boolean isProvince) {
        super(layoutResId, data);
        this.isProvince = isProvince;
    }

    /**
     * Only stores the index; rows take the new highlight on their next bind, so the caller must
     * notify the adapter.
     */
    public void setType(int type) {
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.tv_content);
        helper.setText(R.id.tv_content, item);
        // isProvince must not be null. In province mode the selected row gets main-colour text on
        // f4fff4. Otherwise it gets white text on the main colour.
        if (mType == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.tv_content, isProvince ? mContext.getResources().getColor(R.color.text_color_main) : mContext.getResources().getColor(R.color.text_ffffff));
            helper.setBackgroundColor(R.id.tv_content, isProvince ? mContext.getResources().getColor(R.color.text_f4fff4) : mContext.getResources().getColor(R.color.text_color_main));
        } else {
            helper.setTextColor(R.id.tv_content, isProvince ? mContext.getResources().getColor(R.color.text_666666) : mContext.getResources().getColor(R.color.text_color_main));
            helper.setBackgroundColor(R.id.tv_content, isProvince ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.text_f4fff4));
        }
    }

}
