/*
 * Shows a list of workers as a single-choice list. Each row gets the worker's name, phone, an
 * admin tag and an avatar. The row whose adapter position equals selectPosition gets the
 * highlighted border and checked icon. Callers change the choice through setSelectPosition, and
 * taps on a row container go to the adapter's child-click listener.
 */
package com.zenvano.sfshipper.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.model.WorkListBean;

import java.util.List;

public class delWorkerAdapter extends BaseQuickAdapter<WorkListBean, BaseViewHolder> {

    /**
     * -1 means nothing is selected, because no adapter position equals it.
     */
    private int selectPosition = -1;
    public delWorkerAdapter(int layoutResId, @Nullable List<WorkListBean> data) {
        super(layoutResId, data);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Rebinds every row, so the old row loses its highlight and the new one gains it in the
        // same pass.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkListBean item) {
        LinearLayout llItem = helper.getView(R.id.ll_item);
        ImageView ivSelected = helper.getView(R.id.iv_selected);
        helper.setText(R.id.tv_worker_name, item.getName());
        helper.setText(R.id.tv_worker_phone, item.getPhone());

        //是否是管理员
        String registrationStatus = item.getRegistrationStatus();
        String tip = "";
        // Only status "3" gets the admin tag; any other value, null included, writes an empty
        // string so a recycled view drops a tag left from an earlier row.
        if("3".equals(registrationStatus)) tip = "（管理员）";
        helper.setText(R.id.tv_isAdmin, tip);

        //头像
        ImageView ivAvatar = helper.getView(R.id.iv_avatar);
        String headPortraitIcon = item.getHeadPortraitIcon();
        // A null or empty URL shows the default avatar at once; otherwise Glide crops the image to
        // a circle and shows the default while loading and on failure.
        if(TextUtils.isEmpty(headPortraitIcon)){
            ivAvatar.setImageResource(R.drawable.default_avatar);
        }else {
            Glide.with(ivAvatar.getContext()).load(headPortraitIcon).circleCrop().placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(ivAvatar);
        }

        // Both branches set the background and the icon, so a recycled row never keeps a stale
        // highlight.
        if(helper.getAdapterPosition() == selectPosition){
            llItem.setBackgroundResource(R.drawable.shap_red_r5_border);
            ivSelected.setImageResource(R.drawable.selected);
        }else {
            llItem.setBackgroundResource(R.drawable.shap_half_r10_white4);
            ivSelected.setImageResource(R.drawable.no_selected);
        }
        helper.addOnClickListener(R.id.ll_item);
    }
}
