/*
 * Renders push-message rows whose content is a JSON payload string. On each bind, convert parses
 * the payload with Gson into a PushPayload and reads its notification. The notification's category
 * picks the type label text, the label background and whether the small triangle above the title
 * shows. The body, title and creation time are then filled in. Unread rows get a dot appended to
 * the title through HTML. Four child views register item-child clicks so the host can tell which
 * part of the row was tapped.
 */
package com.zenvano.sfshipper.adapter;

import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.model.PushBeanItems;
import com.zenvano.sfshipper.beans.model.PushNotification;
import com.zenvano.sfshipper.beans.model.PushPayload;

import java.util.List;

public class PushMessageAdapter extends BaseQuickAdapter<PushBeanItems, BaseViewHolder> {

    public PushMessageAdapter(int layoutResId, @Nullable List<PushBeanItems> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushBeanItems item) {

        Gson gson = new Gson();
        // The payload is parsed on every bind, so each row scrolled into view repeats the Gson
        // work.
        PushNotification pushNotification = gson.fromJson(item.getPushMsg().getPayload(), PushPayload.class).getNotification();
        String pushMsg = item.getPushMsg().getPayload();

        //加载消息标识
        if (pushNotification.getCategory() == 1) {
            //订单消息
            helper.setText(R.id.leixing, "订单消息");
            helper.setBackgroundRes(R.id.date_text2, R.drawable.shape_push_order_bg);
            //标题上个小三角
            helper.setGone(R.id.imageView112, true);

        } else if (pushNotification.getCategory() == 2) {
            //账户消息
            helper.setText(R.id.leixing, "账户消息");
            helper.setBackgroundRes(R.id.date_text2, R.drawable.shape_push_account_bg);

            // For category 2, the triangle shows only when the extra's jumpInterface is "3", "4"
            // or "5"; a missing extra or jumpInterface hides it.
            if (pushNotification.getExtra() != null && pushNotification.getExtra().getJumpInterface() != null) {
                if (pushNotification.getExtra().getJumpInterface().equals("4") || pushNotification.getExtra().getJumpInterface().equals("5") || pushNotification.getExtra().getJumpInterface().equals("3")) {
                    //标题上个小三角
                    helper.setGone(R.id.imageView112, true);
                } else {
                    helper.setGone(R.id.imageView112, false);
                }
            } else {
                helper.setGone(R.id.imageView112, false);
            }
        } else if (pushNotification.getCategory() == 3) {
            //服务消息
            helper.setText(R.id.leixing, "服务消息");
            helper.setBackgroundRes(R.id.date_text2, R.drawable.shape_push_service_bg);
            //标题上个小三角
            helper.setGone(R.id.imageView112, false);

        } else if (pushNotification.getCategory() == 4) {
            helper.setText(R.id.leixing, "活动消息");
            helper.setBackgroundRes(R.id.date_text2, R.drawable.shape_push_activity_bg);
            //标题上个小三角
            helper.setGone(R.id.imageView112, false);
        }
        //标题内容设置
        helper.setText(R.id.date_text, pushNotification.getBody());
        //标题设置
        if (item.getReadied()) {
            helper.setText(R.id.date_text3, pushNotification.getTitle());
        } else {
            // Html.fromHtml turns the font tags into spans: the title in #222222, followed by a
            // dot in #FF0000 shrunk twice by the nested small tags.
            helper.setText(R.id.date_text3, Html.fromHtml("<font color=\"#222222\">" + pushNotification.getTitle() + "</font><font color=\"#FF0000\"><small><small> ●</small></small></font>"));
        }

        //时间设置
        helper.setText(R.id.date_text4, item.getCreateTime());
        // Each of these ids is reported to the adapter's item-child click listener, so the host
        // can tell the four views apart.
        helper.addOnClickListener(R.id.caoc);
        helper.addOnClickListener(R.id.iv_more);
        helper.addOnClickListener(R.id.date_text3);
        helper.addOnClickListener(R.id.leixing);
    }
}
