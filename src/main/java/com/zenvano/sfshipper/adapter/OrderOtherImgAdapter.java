/*
 * Renders each OrderOtherImg as one row of a vertical timeline. convert chooses which connector
 * lines and dot to show from the row's place in the list, fills the location and time labels, and
 * binds up to two nested three-column picture grids. Each grid gets a new ImageOrderOtherAdapter
 * on every bind. Tapping a picture opens ShowPicListActivity on that grid's list at the tapped
 * index.
 */
package com.zenvano.sfshipper.adapter;

import android.app.Activity;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.imageselector.ShowPicListActivity;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.model.OrderOtherImg;

import java.util.ArrayList;
import java.util.List;

public class OrderOtherImgAdapter extends BaseQuickAdapter<OrderOtherImg, BaseViewHolder> {


    public OrderOtherImgAdapter(int layoutResId, @Nullable List<OrderOtherImg> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderOtherImg item) {
        // setGone(id, true) shows a view and setGone(id, false) removes it as GONE. With three
        // rows, row 0 gets the dot and the top line, row 1 gets both lines, and row 2 gets only
        // the bottom line. A lone row gets just the dot.
        int position = helper.getLayoutPosition();
        if (getData().size() == 1) {
            helper.setGone(R.id.v_line_top, false);
            helper.setGone(R.id.v_line_bottom, false);
            helper.setGone(R.id.v_point, true);
        } else {
            if (position == 0) {
                helper.setGone(R.id.v_point, true);
                helper.setGone(R.id.v_line_bottom, false);
                helper.setGone(R.id.v_line_top, true);
            } else if (getData().size() != 0) {
                if (getData().size() - 1 == position) {
                    helper.setGone(R.id.v_line_bottom, true);
                    helper.setGone(R.id.v_point, false);
                    helper.setGone(R.id.v_line_top,false);
                }else {
                    helper.setGone(R.id.v_line_bottom, true);
                    helper.setGone(R.id.v_line_top, true);
                    helper.setGone(R.id.v_point, false);
                }
            }
        }

        helper.setText(R.id.tv_order_other_location, "位置：" + item.getCurrentPosition());
        helper.setText(R.id.tv_order_other_time, "时间：" + item.getCreateTime());
        if (item.getPicList() != null && item.getPicList().size() > 0) {
            RecyclerView rvOtherImg = helper.getView(R.id.img_order_other_recyclerView);
            // The click handler casts mContext to Activity, so the list must live in an Activity
            // context.
            ImageOrderOtherAdapter mImgGoodsAdapter = new ImageOrderOtherAdapter(mContext, (ArrayList<String>) item.getPicList());
            rvOtherImg.setAdapter(mImgGoodsAdapter);
            rvOtherImg.setLayoutManager(new GridLayoutManager(mContext, 3));
            // Nested scrolling is turned off so the outer list handles the scrolling for this
            // grid.
            rvOtherImg.setNestedScrollingEnabled(false);
            mImgGoodsAdapter.setOnItemClickListener((view, position1) -> ShowPicListActivity.openActivity((Activity) mContext, (ArrayList<String>) item.getPicList(), position1, false, true));
            helper.setGone(R.id.tv_order_other_pics, true);
            helper.setGone(R.id.img_order_other_recyclerView,true);
        } else {
            // Without pictures, both the caption and the grid are removed, so a recycled row does
            // not keep the previous row's pictures.
            helper.setGone(R.id.tv_order_other_pics, false);
            helper.setGone(R.id.img_order_other_recyclerView,false);
        }

        // Only the first entry of getOtherPicList is shown, and its grid appears only when that
        // entry holds at least one picture.
        if (item.getOtherPicList() != null && item.getOtherPicList().size() > 0 && item.getOtherPicList().get(0).getPicList().size() > 0) {
            RecyclerView rvOtherImg = helper.getView(R.id.img_order_other_coment_recyclerView);
            ImageOrderOtherAdapter mImgGoodsAdapter = new ImageOrderOtherAdapter(mContext, (ArrayList<String>) item.getOtherPicList().get(0).getPicList());
            rvOtherImg.setAdapter(mImgGoodsAdapter);
            rvOtherImg.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvOtherImg.setNestedScrollingEnabled(false);
            mImgGoodsAdapter.setOnItemClickListener((view, position1) -> ShowPicListActivity.openActivity((Activity) mContext, (ArrayList<String>) item.getOtherPicList().get(0).getPicList(), position1, false, true));
            helper.setGone(R.id.tv_order_other_coment_pics, true);
            helper.setGone(R.id.img_order_other_coment_recyclerView,true);
        } else {
            helper.setGone(R.id.tv_order_other_coment_pics, false);
            helper.setGone(R.id.img_order_other_coment_recyclerView,false);
        }
    }
}
