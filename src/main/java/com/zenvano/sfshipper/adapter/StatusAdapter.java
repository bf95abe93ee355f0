/*
 * Shows order-status choices as radio buttons, one selected at a time. The selection is held in
 * two places. Each OrderStatus's selected flag is what convert draws. selectedPosition is what
 * getSelectedStatus reads. setDefaultSelected and the click handler both update the two together
 * and then redraw the whole list.
 */
package com.zenvano.sfshipper.adapter;

import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.bean.OrderStatus;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class StatusAdapter extends BaseQuickAdapter<OrderStatus, BaseViewHolder> {

    /**
     * -1 means nothing is selected.
     */
    private int selectedPosition = -1;


    public StatusAdapter(@Nullable List<OrderStatus> data) {
        super(R.layout.layout_status_item, data);
    }

    public OrderStatus getSelectedStatus() {
        // Also returns null when the stored index no longer fits the data; for example, index 4
        // after the list shrinks to 4 items.
        if (selectedPosition == -1 || selectedPosition >= getData().size()) {
            return null;
        }
        return getData().get(selectedPosition);
    }

    /**
     * 默认选中
     */
    public void setDefaultSelected(String title) {
        for (int i = 0; i < getData().size(); i++) {
            OrderStatus orderStatus = getData().get(i);
            // The first title match wins, and other items' selected flags are not cleared here.
            if (orderStatus.getTitle().equals(title)) {
                orderStatus.setSelected(true);
                selectedPosition = i;
                break;
            }
        }
        //如果找不到则默认选中“全部”状态
        if (selectedPosition == -1) {
            // This fallback runs only while selectedPosition is still -1, so a position left by an
            // earlier selection skips it.
            for (int i = 0; i < getData().size(); i++) {
                OrderStatus orderStatus = getData().get(i);
                if (orderStatus.getTitle().equals("全部")) {
                    orderStatus.setSelected(true);
                    selectedPosition = i;
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, OrderStatus item) {
        RadioButton text = holder.getView(R.id.rb_daifu);
        text.setText(item.getTitle());
        text.setChecked(item.isSelected());
        // The listener is set on the RadioButton itself and replaced on every bind, so it always
        // closes over the item currently shown.
        text.setOnClickListener(v -> {
            for (int i = 0; i < getData().size(); i++) {
                getData().get(i).setSelected(false);
            }
            item.setSelected(true);
            // getAdapterPosition is read at click time, so the index reflects any rows that moved
            // since the bind.
            selectedPosition = holder.getAdapterPosition();
            notifyDataSetChanged();
        });
    }
}
