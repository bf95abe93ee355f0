/*
 * Shows user rows with the name pair, a role label, the phone number and an avatar. The role code
 * decides the label. When StringUtils.isNull reports no avatar, the role also decides which
 * built-in image Glide loads; otherwise the avatar string itself is passed to Glide.
 */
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

public class UesrPhoneListAdapter extends BaseQuickAdapter<ListUserDetail, BaseViewHolder> {

    public UesrPhoneListAdapter(int layoutResId, @Nullable List<ListUserDetail> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ListUserDetail item) {
        // The host's item-child click listener receives taps on the content view by this id.
        helper.addOnClickListener(R.id.content);
        // Example: nickname "abc" with username "u1" shows as "abc(u1)".
        helper.setText(R.id.tv_payee_name, item.getNickName() + "(" + item.getUserName() + ")");

        // Only roles "0" and "3" set a role label; other roles clear it.
        if ("0".equals(item.getUserRole())) {
            helper.setText(R.id.tv_role, "货主");
        } else if ("3".equals(item.getUserRole())) {
            helper.setText(R.id.tv_role, "司机");
        } else {
            helper.setText(R.id.tv_role, "");
        }

        helper.setText(R.id.tv_user_phone, item.getPhone());

        // When StringUtils.isNull reports no avatar, a built-in image is picked by role. Roles
        // other than "0" and "3" clear the image.
        if (StringUtils.isNull(item.getHeadPortrait())) {
            if ("0".equals(item.getUserRole())) {
                // Wrapping the id in Integer makes Glide take it as a drawable resource id.
                Glide.with(mContext).load(Integer.valueOf(R.drawable.img_driver_hp)).into((ImageView) helper.getView(R.id.iv_user_head));
            } else if ("3".equals(item.getUserRole())) {
                Glide.with(mContext).load(Integer.valueOf(R.drawable.im_minedriver)).into((ImageView) helper.getView(R.id.iv_user_head));
            } else {
                // The String cast chooses one of Glide's load overloads for the null argument;
                // without it the call would be ambiguous.
                Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_user_head));
            }
        } else {
            Glide.with(mContext).load(item.getHeadPortrait()).into((ImageView) helper.getView(R.id.iv_user_head));
        }

    }
}
