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

/**
 * Worker row showing the name, the phone, an administrator tag and a round avatar.
 */
public class WorkerAdapter extends BaseQuickAdapter<WorkListBean, BaseViewHolder> {

    public WorkerAdapter(int layoutResId, @Nullable List<WorkListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, WorkListBean item) {
        helper.addOnClickListener(R.id.content);
        helper.setText(2131232139, item.getName());
        helper.setText(2131232179, item.getPhone());
        // Only registrationStatus "3" shows the tag. Any other value sets empty text, so a
        // recycled row loses the tag.
        helper.setText(2131232236, "3".equals(item.getRegistrationStatus())?"（管理员）":"");
        final ImageView imageView = helper.getView(2131231212);
        String str = item.getHeadPortraitIcon();
        // A null or empty avatar URL shows the default image directly. Otherwise Glide shows that
        // default while loading and on failure, and crops the loaded image to a circle.
        if (TextUtils.isEmpty(str)) {
            imageView.setImageResource(2131165615);
        } else {
            Glide.with(imageView.getContext())
                    .load(str)
                    .circleCrop()
                    .placeholder(2131165615)
                    .error(2131165615)
                    .into(imageView);
        }
    }
}
