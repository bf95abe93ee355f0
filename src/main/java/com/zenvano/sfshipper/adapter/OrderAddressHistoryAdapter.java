/*
 * Shows saved addresses as a list that collapses to 5 rows and expands to at most 10. getItemCount
 * caps the row count according to isShowAll, and toggleShowAll flips that state and redraws. The
 * needShowMoreBtn methods let the caller decide whether to offer the toggle.
 */
package com.zenvano.sfshipper.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.request.AddressBean;

import java.util.List;

public class OrderAddressHistoryAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> {

    private static final int DEFAULT_SHOW_COUNT = 5; // 默认显示条数
    private static final int MAX_SHOW_COUNT = 10;   // 最多显示条数

    private boolean isShowAll = false;              // 是否显示全部

    public OrderAddressHistoryAdapter(int layoutResId, @Nullable List<AddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        // Example: 7 addresses show 5 rows collapsed and 7 expanded; 15 addresses show 5 and 10,
        // so entries past the tenth are never displayed.
        if (getData() == null || getData().isEmpty()) {
            return 0;
        }

        int dataSize = getData().size();
        if (isShowAll) {
            // 展开状态：显示所有，但不超过 最多显示条数
            return Math.min(dataSize, MAX_SHOW_COUNT);
        } else {
            // 折叠状态：显示前 默认显示条数
            return Math.min(dataSize, DEFAULT_SHOW_COUNT);
        }
    }

    /**
     * 获取当前展开状态
     */
    public boolean isShowAll() {
        return isShowAll;
    }

    /**
     * 是否需要显示"查看更多"按钮（总数据 > 可显示数量）
     */
    public boolean needShowMoreBtn() {
        return getData() != null && getData().size() > DEFAULT_SHOW_COUNT;
    }

    public boolean needShowMoreBtn1() {
        // Same test with a threshold of 6: 6 addresses return true from needShowMoreBtn but false
        // here.
        return getData() != null && getData().size() > DEFAULT_SHOW_COUNT+1;
    }

    /**
     * 切换展开/收起状态
     */
    public void toggleShowAll() {
        isShowAll = !isShowAll;
        notifyDataSetChanged(); // 刷新列表
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressBean addressBean) {
        helper.addOnClickListener(R.id.tv_content);
        helper.addOnClickListener(R.id.tv_operate);
        // Joins province, city, area and detail with no separator.
        helper.setText(R.id.tv_content, addressBean.getProvince() + addressBean.getCity() + addressBean.getArea() + addressBean.getDetailAddress());
    }
}
