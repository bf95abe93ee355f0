/*
 * Sends the comment-list and reply requests through ShipperApi and routes the answers back to the
 * CommentView. Both requests are registered with addDisposable and observed by an XBaseObserver,
 * and both show the server's error message as a toast on failure.
 */
package com.zenvano.sfshipper.module.discuss;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.model.CommentBean;
import com.zenvano.sfshipper.beans.model.CommentList;
import com.zenvano.sfshipper.util.ToastUtil;

import unnamed.CommentView;
import unnamed.ShipperApi;

public class DiscussDetailPresenter extends XBasePresenter<CommentView> {

    DiscussDetailPresenter(CommentView baseView) {
        super(baseView);
    }

    /**
     * The three views belong to the clicked row and change only on success: the input area is
     * hidden and the sent text appears in the reply area.
     */
    public void replyComment(String orderId, String  content,LinearLayout inputLayout,TextView contentView,LinearLayout replyLayout){
        // Despite its name, orderId receives the id of the comment being replied to, as passed
        // from DiscussDetailActivity.
        addDisposable(retrofitService.createRs(ShipperApi.class).insertReply(new CommentBean(orderId,content)), new XBaseObserver<XBaseBean>
                (baseView, false) {
            @Override
            public void onError(String message) {
                ToastUtil.showToast(message);
            }

            @Override
            public void onSuccess(XBaseBean data) {
                inputLayout.setVisibility(View.GONE);
                contentView.setText(content);
                contentView.setVisibility(View.VISIBLE);
                replyLayout.setVisibility(View.VISIBLE);
            }
        });
    }
    public void loadComments(int page,String orderNo){
        // Always asks for 20 comments per page; the view's showComments decides whether to replace
        // or append them.
        addDisposable(retrofitService.createRs(ShipperApi.class).getCommentList(orderNo, 20, page), new XBaseObserver<XBaseBean<CommentList>>
                (baseView, false) {
            @Override
            public void onError(String message) {
                ToastUtil.showToast(message);
            }

            @Override
            public void onSuccess(XBaseBean<CommentList> data) {
                baseView.showComments(data.result);
            }
        });
    }

}
