package com.zenvano.sfshipper.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.model.ListUserDetail;
import com.zenvano.sfshipper.util.StringUtils;

import java.util.List;

/**
 * Account row showing the nickname with the user name in brackets, a role label, the phone and an
 * avatar.
 */
public class UesrPhoneListAdapter extends BaseQuickAdapter<ListUserDetail, BaseViewHolder> {

    public UesrPhoneListAdapter(int layoutResId, @Nullable List<ListUserDetail> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ListUserDetail item) {
        helper.addOnClickListener(R.id.content);
        helper.setText(2131232139, item.getNickName() + "(" + item.getUserName() + ")");

        // Only roles "0" and "3" set a role label; other roles clear it.
        if ("0".equals(item.getUserRole())) {
            helper.setText(2131232224, "货主");
        } else if ("3".equals(item.getUserRole())) {
            helper.setText(2131232224, "司机");
        } else {
            helper.setText(2131232224, "");
        }

        helper.setText(2131232002, item.getPhone());

        // When StringUtils.isNull reports no avatar, a built-in image is picked by role. Roles
        // other than "0" and "3" clear the image.
        if (StringUtils.isNull(item.getHeadPortrait())) {
            if ("0".equals(item.getUserRole())) {
                Glide.with(mContext).load(Integer.valueOf(2131165653)).into((ImageView) helper.getView(2131231272));
            } else if ("3".equals(item.getUserRole())) {
                Glide.with(mContext).load(Integer.valueOf(2131165640)).into((ImageView) helper.getView(2131231272));
            } else {
                Glide.with(mContext).load((String) null).into((ImageView) helper.getView(2131231272));
            }
        } else {
            Glide.with(mContext).load(item.getHeadPortrait()).into((ImageView) helper.getView(2131231272));
        }

    }
}
