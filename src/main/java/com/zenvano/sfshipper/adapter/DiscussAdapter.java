/*
 * Binds review rows with the reviewer's avatar, name, time and a shortened comment. In the replied
 * list a row also carries the first reply and its own avatar. The type fixed at construction picks
 * which views show and the settings passed to DiscussContentTextUtil. Click listeners are set on
 * every bind, so tapping a shortened comment or reply swaps in the full text for that row.
 */
package com.zenvano.sfshipper.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.model.Comment;
import com.zenvano.sfshipper.beans.model.Replys;
import com.zenvano.sfshipper.util.DiscussContentTextUtil;
import com.zenvano.sfshipper.util.GlideRoundImage;

import java.util.List;

/**
 * 我的评价
 */
public class DiscussAdapter extends BaseQuickAdapter<Comment, BaseViewHolder> {
    public int type;//0; 待回复  1：已回复
    public DiscussAdapter(int layoutResId, @Nullable List data,int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, Comment item) {
        holder.addOnClickListener(R.id.reply);
        holder.setText(R.id.user_name,item.getCommentUserName());
        holder.setText(R.id.order_time,item.getCreateTime());
        String content = item.getComment();//内容
        TextView tvCntent = holder.getView(R.id.user_content);
        // A timestamp signature gives each bind a new cache key, so Glide does not reuse a cached
        // avatar. The fallback drawable shows when the avatar URL is null, and GlideRoundImage
        // shapes the image.
        RequestOptions wmOptions = new RequestOptions()
                .centerCrop()
                .priority(Priority.IMMEDIATE)
                .fallback(R.drawable.wm)
                .signature(new ObjectKey(System.currentTimeMillis()))
                .transform(new GlideRoundImage());
        ImageView userHead = holder.getView(R.id.user_img);
        // In the pending list the reply block stays hidden, and the reply button shows only when
        // isReply() is 0. Comments are shortened with settings 2 and 116 there, and with 4 and 57
        // in the replied list.
        Glide.with(mContext).load(item.getHeadPortraitIcon()).apply(wmOptions).into(userHead);
        //type  = 0 列表还未回复, 开放首次查看更多功能
        if (type == 0) {
            //查看更多
            holder.setText(R.id.user_content, DiscussContentTextUtil.getContentMore(mContext,tvCntent,content,2,116));
            //是否设置回复
            holder.setGone(R.id.send_content,false);
            //是否查看更多
            holder.setGone(R.id.reply_content,false);
            //是否回复
            holder.setGone(R.id.reply,item.isReply() == 0 ? true:false);
        } else {//已回复
            //查看更多
            holder.setText(R.id.user_content, DiscussContentTextUtil.getContentMore(mContext,tvCntent,content,4,57));
            // Only the first reply is shown. An empty reply list hides the reply block and shows
            // the reply button instead.
            if (item.getReplys().size() > 0) {
                RequestOptions replyOptions = new RequestOptions();
                // These are the same settings as the avatar options but with a different fallback
                // drawable.
                replyOptions.centerCrop().priority(Priority.IMMEDIATE).
                        signature(new ObjectKey(System.currentTimeMillis())).
                        fallback(R.drawable.qs).
                        transform(new GlideRoundImage());
                ImageView reybyUserHead = holder.getView(R.id.reply_user_img);
                Glide.with(mContext).load(((Replys) item.getReplys().get(0)).getHeadPortraitIcon()).apply(replyOptions).into(reybyUserHead);
                //回复设置
                String replyContent = ((Replys) item.getReplys().get(0)).getReply();//回复内容
                TextView tvReplyContent = holder.getView(R.id.reply_content);
                // The reply is first shown shortened with settings 2 and 81.
                holder.setText(R.id.reply_content, DiscussContentTextUtil.getSendMore(mContext,tvReplyContent,replyContent,2, 81));

                // The lambda captures this row's reply text. Setting it on each bind replaces any
                // listener left by an earlier item on a reused view.
                tvReplyContent.setOnClickListener(v -> {
                    holder.setText(R.id.reply_content, replyContent);
                });
                holder.setText(R.id.tv_user_name,"我的回复");
                //设置显示
                holder.setGone(R.id.send_content,true);
                holder.setGone(R.id.reply_content,true);
                holder.setGone(R.id.reply,false);
            }else {
                holder.setGone(R.id.send_content,false);
                holder.setGone(R.id.reply_content,false);
                holder.setGone(R.id.reply,true);
            }
        }

        // Tapping the comment replaces it with DiscussContentTextUtil.getContent's output for this
        // row's text. The listener is replaced on every bind, so it refers to the current item.
        tvCntent.setOnClickListener((v) -> {
            holder.setText(R.id.user_content, DiscussContentTextUtil.getContent(mContext,tvCntent,content));
        });
    }
}
