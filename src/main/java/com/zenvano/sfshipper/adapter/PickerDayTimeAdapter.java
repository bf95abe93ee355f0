/*
 * Binds plain strings into picker rows that work in one of two modes, fixed at construction: time
 * picking when type is 0 and city picking for any other type. Each mode keeps its own selected
 * index. setType sets the time index and setChoose sets the city index, and both setters redraw
 * the whole list. convert then compares the stored index with each row's layout position. A
 * selected row gets the color_666666 text; time rows also swap their radius2 background, while
 * city rows show the check view instead.
 */
package com.zenvano.sfshipper.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;

import java.util.List;

public class PickerDayTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Boolean isProvince;

    private int type = 0;//0是选择时间，1是选择城市
    /**
     * -1 matches no layout position, so no time row starts highlighted.
     */
    private int mType = -1;//给时间设置选中位置
    /**
     * The same -1 sentinel is used in city mode, and convert treats any value below zero as no
     * city chosen.
     */
    private int Choose = -1;//给城市设置选中位置

    public void setChoose(int choose) {
        Choose = choose;
        notifyDataSetChanged();
    }

    public void setType(int mType) {
        this.mType = mType;
        notifyDataSetChanged();
    }

    public PickerDayTimeAdapter(int layoutResId, @Nullable List<String> data, Boolean isProvince, int type) {
        super(layoutResId, data);
        this.isProvince = isProvince;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The listener goes on the text view, so item-child click callbacks report that view's id.
        helper.addOnClickListener(R.id.average_distmatr);
        helper.setText(R.id.average_distmatr, item);
        if (type == 0) {
            //时间选择
            helper.setGone(R.id.check, false);
            // Example: after setType(2), the row at position 2 gets color_666666 text on
            // color_FDFDFD, and every other time row gets color_999999 on color_D8D8D8.
            if (mType == helper.getLayoutPosition()) {
                helper.setTextColor(R.id.average_distmatr, mContext.getResources().getColor(R.color.color_666666));
                helper.setBackgroundColor(R.id.radius2, mContext.getResources().getColor(R.color.color_FDFDFD));
            } else {
                helper.setTextColor(R.id.average_distmatr, mContext.getResources().getColor(R.color.color_999999));
                helper.setBackgroundColor(R.id.radius2, mContext.getResources().getColor(R.color.color_D8D8D8));
            }

        } else {
            //城市选择
            if (Choose > -1) {
                // Only the matching row shows the check view; all city rows keep the color_FDFDFD
                // background whether selected or not.
                if (Choose == helper.getLayoutPosition()) {
                    //选中
                    helper.setGone(R.id.check, true);
                    helper.setTextColor(R.id.average_distmatr, mContext.getResources().getColor(R.color.color_666666));
                    helper.setBackgroundColor(R.id.radius2, mContext.getResources().getColor(R.color.color_FDFDFD));
                } else {
                    helper.setGone(R.id.check, false);
                    helper.setTextColor(R.id.average_distmatr, mContext.getResources().getColor(R.color.color_999999));
                    helper.setBackgroundColor(R.id.radius2, mContext.getResources().getColor(R.color.color_FDFDFD));
                }

            } else {
                // With no city chosen, every row is drawn unselected and the check view is hidden.
                helper.setGone(R.id.check, false);
                helper.setTextColor(R.id.average_distmatr, mContext.getResources().getColor(R.color.color_999999));
                helper.setBackgroundColor(R.id.radius2, mContext.getResources().getColor(R.color.color_FDFDFD));
            }
        }
    }
}
