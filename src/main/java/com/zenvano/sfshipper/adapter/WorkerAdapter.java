/*
 * Shows worker rows with name, phone, an admin tag and an avatar. A registration status of "3"
 * adds the tag text. An empty avatar string shows icon_worker directly. Otherwise Glide loads the
 * avatar circle-cropped, with icon_worker while loading and on failure.
 */
package com.zenvano.sfshipper.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.model.WorkListBean;

import java.util.List;

public class WorkerAdapter extends BaseQuickAdapter<WorkListBean, BaseViewHolder> {

    public WorkerAdapter(int layoutResId, @Nullable List<WorkListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, WorkListBean item) {
        helper.addOnClickListener(R.id.content);
        helper.setText(R.id.tv_payee_name, item.getName());
        helper.setText(R.id.tv_phone, item.getPhone());
        // Any other status, including null, sets empty text, so a recycled row drops a tag from
        // its previous item.
        helper.setText(R.id.tv_admin_tag, "3".equals(item.getRegistrationStatus())?"（管理员）":"");
        final ImageView imageView = helper.getView(R.id.iv_avatar);
        String str = item.getHeadPortraitIcon();
        // TextUtils.isEmpty is true for both null and "", so either value falls back to the
        // default icon.
        if (TextUtils.isEmpty(str)) {
            imageView.setImageResource(R.drawable.icon_worker);
        } else {
            // Using icon_worker as both placeholder and error image means a slow or failed load
            // still shows the default image.
            Glide.with(imageView.getContext())
                    .load(str)
                    .circleCrop()
                    .placeholder(R.drawable.icon_worker)
                    .error(R.drawable.icon_worker)
                    .into(imageView);
        }
    }
}
