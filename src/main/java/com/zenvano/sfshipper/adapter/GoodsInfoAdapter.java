/*
 * Binds goods rows with a name, an optional size and an optional classification. Rows whose id is
 * in the selection list given to setType are highlighted. Hidden parts use INVISIBLE, so rows keep
 * the same height whether or not those parts show.
 */
package com.zenvano.sfshipper.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.model.GoodsInfo;
import com.zenvano.sfshipper.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsInfoAdapter extends BaseQuickAdapter<GoodsInfo, BaseViewHolder> {

    public GoodsInfoAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    List<GoodsInfo> selectedListType = new ArrayList<>();
    public void setType(List<GoodsInfo> type) {
        selectedListType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfo item) {
        helper.addOnClickListener(R.id.goods_content);
        TextView goods_size = helper.getView(R.id.goods_size);
        TextView goods_classify = helper.getView(R.id.goods_classify);
        LinearLayout goods_content = helper.getView(R.id.goods_content);
        helper.setText(R.id.tv_name, item.getName());
        // A zero length hides the size. Otherwise it reads as length, width and height joined by
        // *, e.g. 2*1*3 for length 2, width 1, height 3.
        if (item.getLengthV2() == 0 && item.getLengthV2() == 0) {
            helper.setVisible(R.id.goods_size, false);
            goods_size.setVisibility(View.INVISIBLE);
        } else {
            goods_size.setVisibility(View.VISIBLE);
            helper.setText(R.id.goods_size, item.getLengthV2() +"*"+item.getWidthV2() +"*"+ item.getHeightV2());
        }
        // A classification name that StringUtils.isNullString rejects hides the label.
        if (!StringUtils.isNullString(item.getGoodsClassifyNameV2())) {
            helper.setText(R.id.goods_classify, item.getGoodsClassifyNameV2());
            goods_classify.setVisibility(View.VISIBLE);
        } else {
            goods_classify.setVisibility(View.INVISIBLE);
        }

        // Every selected entry rewrites the background, so the comparison with the last entry
        // wins. With selection [X, Y], row X ends white and row Y ends highlighted. An empty or
        // null selection leaves the background as it was.
        if (selectedListType != null) {
            for (GoodsInfo bean : selectedListType) {
                if (bean.getId().equals(item.getId())) {
                    goods_content.setBackground(mContext.getDrawable(R.drawable.selected_goods_bg));
                } else {
                    goods_content.setBackgroundColor(mContext.getResources().getColor(R.color.common_white));
                }
            }

        }

    }
    @Override
    public int getItemViewType(int position) {
        // Per-position view types keep each holder tied to its own row.
        return position;
    }

}
