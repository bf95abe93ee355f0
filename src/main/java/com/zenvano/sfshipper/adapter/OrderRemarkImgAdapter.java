/*
 * Renders each OrderRemarksImg as a timeline row carrying remark details. convert sets the dot and
 * connector lines from the row's position and decides which of two time labels shows. It then adds
 * optional two-colour text lines and a three-column grid of the remark pictures. Tapping a picture
 * opens ShowPicListActivity at that index over the same picture list.
 */
package com.zenvano.sfshipper.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.imageselector.ShowPicListActivity;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.model.OrderRemarksImg;
import com.zenvano.sfshipper.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderRemarkImgAdapter extends BaseQuickAdapter<OrderRemarksImg, BaseViewHolder> {

    public OrderRemarkImgAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRemarksImg item) {
        // The timeline rule follows the other-image rows, where setGone(id, true) shows a view.
        // The first row, or a lone row, shows the dot and the top time label. Every later row
        // shows the bottom time label instead.
        int position = helper.getLayoutPosition();
        if (getData().size() == 1) {
            helper.setGone(R.id.v_line_top, false);
            helper.setGone(R.id.v_line_bottom, false);
            helper.setGone(R.id.v_point, true);
            helper.setGone(R.id.tv_time_top, true);
            helper.setGone(R.id.tv_time_bottom, false);
        } else {
            if (position == 0) {
                helper.setGone(R.id.v_point, true);
                helper.setGone(R.id.v_line_bottom, false);
                helper.setGone(R.id.v_line_top, true);
                helper.setGone(R.id.tv_time_top, true);
                helper.setGone(R.id.tv_time_bottom, false);
            } else if (getData().size() != 0) {
                if (getData().size() - 1 == position) {
                    helper.setGone(R.id.v_line_bottom, true);
                    helper.setGone(R.id.v_point, false);
                    helper.setGone(R.id.v_line_top,false);
                    helper.setGone(R.id.tv_time_top, false);
                    helper.setGone(R.id.tv_time_bottom, true);
                }else {
                    helper.setGone(R.id.v_line_bottom, true);
                    helper.setGone(R.id.v_line_top, true);
                    helper.setGone(R.id.v_point, false);
                    helper.setGone(R.id.tv_time_top, false);
                    helper.setGone(R.id.tv_time_bottom, true);
                }
            }
        }

        // Each optional line shows only when StringUtils.isNullString rejects the value.
        // Html.fromHtml colours the caption grey (#666666) and the value dark (#222222). The else
        // branch hides the view so a recycled row drops old text.
        if (!StringUtils.isNullString(item.getRealShipperCompany())) {
            helper.setText(R.id.tv_actual_corporate, Html.fromHtml("<font color=\"#666666\">真实货主企业：</font>" +
                    "<font color=\"#222222\">" + item.getRealShipperCompany() + "</font>"));
            helper.setGone(R.id.tv_actual_corporate, true);
        } else {
            helper.setGone(R.id.tv_actual_corporate, false);
        }
        if (!StringUtils.isNullString(item.getDeviceName())) {
            helper.setText(R.id.tv_model_name, Html.fromHtml("<font color=\"#666666\">设备型号：</font>" +
                    "<font color=\"#222222\">" + item.getDeviceName() + "</font>"));
            helper.setGone(R.id.tv_model_name, true);
        } else {
            helper.setGone(R.id.tv_model_name, false);
        }
        if (!StringUtils.isNullString(item.getTextRemarks())) {
            helper.setText(R.id.tv_order_remark, Html.fromHtml("<font color=\"#666666\">备注：</font>" +
                    "<font color=\"#222222\">" + item.getTextRemarks() + "</font>"));
            helper.setGone(R.id.tv_order_remark, true);
        } else {
            helper.setGone(R.id.tv_order_remark, false);
        }
        // Both time labels get the same text, because the position rule above leaves exactly one
        // of them visible.
        helper.setText(R.id.tv_upload_remark_time_top, "时间：" + item.getCreateTime());
        helper.setText(R.id.tv_upload_remark_time_bottom, "时间：" + item.getCreateTime());
        // The picture grid is bound on every row, with a new ImageRoundAdapter per bind. Nested
        // scrolling is off so the outer list does the scrolling.
        RecyclerView rv = helper.getView(R.id.img_recyclerView);
        ImageRoundAdapter iraAdapter = new ImageRoundAdapter(mContext, (ArrayList<String>) item.getPictureRemarks());
        rv.setAdapter(iraAdapter);
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setNestedScrollingEnabled(false);
        iraAdapter.setOnItemClickListener(new ImageRoundAdapter.OnItemClickListener() {
            @Override
            public void onItemShowImg(View view, int position) {
                // mContext is the list's context, and it must be an Activity for this cast.
                ShowPicListActivity.openActivity((Activity) mContext, (ArrayList<String>) item.getPictureRemarks(), position, false, true);
            }
        });
    }
}
