/*
 * Shows Condition rows, each either met (status "0") or unmet with an optional right-hand action
 * area. The constructor computes image sizes once from the screen width, and every convert call
 * applies them to three image views before choosing the branch. A tap on the action area reports
 * the row's current layout position to the OnRightBtnClickListener.
 */
package com.zenvano.sfshipper.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.model.Condition;
import com.zenvano.sfshipper.util.DensityUtils;

import java.util.List;

public class LogoutLimitAdapter extends BaseQuickAdapter<Condition, BaseViewHolder> {

    private int imgWidthPx;
    private int imgHeightPx;
    private int imgHeightNPx;

    private OnRightBtnClickListener rightBtnListener;

    public LogoutLimitAdapter(Context context,int layoutResId, List data) {
        super(layoutResId, data);
        float screenWidth = DensityUtils.getScreenWidth(context);
        // Fractions of the screen width; on a 1080 px screen this gives a width of 918 px, an
        // img_ok/img_old height of 201 px and an img_new height of 345 px, with the casts
        // truncating.
        imgWidthPx = (int) (screenWidth * 0.85066664f);
        imgHeightPx = (int) (0.18666667f * screenWidth);
        imgHeightNPx = (int) (screenWidth * 0.32f);

    }

    public void setOnRightBtnClickListener(OnRightBtnClickListener listener) {
        rightBtnListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Condition item) {
        // LinearLayout params are built fresh on every bind, so the image views must sit directly
        // inside a LinearLayout.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imgWidthPx, imgHeightPx);
        lp.gravity = Gravity.CENTER;
        lp.bottomMargin = DensityUtils.dp2px(mContext, 13);
        helper.getView(R.id.img_ok).setLayoutParams(lp);

        LinearLayout.LayoutParams lpNo = new LinearLayout.LayoutParams(imgWidthPx, imgHeightNPx);
        lpNo.gravity = Gravity.CENTER;
        lpNo.bottomMargin = DensityUtils.dp2px(mContext, 13);
        helper.getView(R.id.img_new).setLayoutParams(lpNo);

        // img_old takes img_ok's size but gets no centring or bottom margin.
        LinearLayout.LayoutParams lpOk = new LinearLayout.LayoutParams(imgWidthPx, imgHeightPx);
        helper.getView(R.id.img_old).setLayoutParams(lpOk);


        // getStatus must not return null; only exactly "0" counts as met, and every other value
        // takes the unmet branch.
        if (item.getStatus().equals("0")) {//完成条件
            helper.setText(R.id.tv_title_s, item.getTitle()).setText(R.id.tv_desc_s, item.getText());
            helper.getView(R.id.img_new).setVisibility(View.GONE);
            helper.getView(R.id.img_ok).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_right).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.img_new).setVisibility(View.VISIBLE);
            helper.getView(R.id.img_ok).setVisibility(View.GONE);
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_desc, item.getText())
                    .setText(R.id.tv_comment, item.getWarn());
            // The action depends on row position, not on the Condition: rows 0 and 1 get img_1
            // with "去处理", row 2 gets img_2 with "联系客服", and later rows hide the action and keep
            // the img_status background they already had.
            if (helper.getLayoutPosition() == 0 ||helper.getLayoutPosition() == 1) {
                helper.getView(R.id.img_status).setBackgroundResource(R.drawable.img_1);
                helper.setText(R.id.tv_right, "去处理");
                helper.getView(R.id.ll_right).setVisibility(View.VISIBLE);

            }else if (helper.getLayoutPosition() == 2) {
                helper.getView(R.id.ll_right).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_right, "联系客服");
                helper.getView(R.id.img_status).setBackgroundResource(R.drawable.img_2);
            }
            else {
                helper.getView(R.id.ll_right).setVisibility(View.GONE);
            }

            // The position is read at tap time, so it reflects where the row is now; without a
            // listener the tap does nothing.
            helper.getView(R.id.ll_right).setOnClickListener(view -> {
                if (rightBtnListener!=null){
                    rightBtnListener.onRightClick(helper.getLayoutPosition());
                }
            });
        }
    }

    public interface OnRightBtnClickListener {
        void onRightClick(int position);
    }
}
