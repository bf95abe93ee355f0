/*
 * Shows the paged comment list for one order and lets the user reply to a single comment. initView
 * reads orderNo from the launch extras and sets up the list, the refresh layout and the input
 * dialog. initData then asks DiscussDetailPresenter for page 1, so it relies on initView having
 * run first. Pull-to-refresh resets page to 1 and load-more pre-increments it; showComments later
 * reads that same page field to decide whether a result replaces the list, is appended, shows the
 * empty view or turns load-more off. The comments field mirrors the adapter rows so that a clicked
 * position can be mapped back to its Comment.
 */
package com.zenvano.sfshipper.module.discuss;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.DiscussAdapter;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.model.Comment;
import com.zenvano.sfshipper.beans.model.CommentList;
import com.zenvano.sfshipper.util.InputTextMsgDialog;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.view.ItemDecoration;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommentView;

public class DiscussDetailActivity extends XBaseActivity<DiscussDetailPresenter> implements CommentView, BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.toolbar_left)
    RelativeLayout ShowBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    /**
     * Built once in initView and attached to the adapter again each time page 1 comes back empty.
     */
    private View emptyView;
    /**
     * Kept in step with the adapter rows by replaceComments and appendComments; onItemChildClick
     * indexes it by adapter position, so the two must not drift apart.
     */
    private List<Comment> comments = new ArrayList<>();
    DiscussAdapter adapter;
    String orderNo;
    /**
     * One-based number of the last page requested; showComments treats 1 as a full reload and
     * anything higher as an append.
     */
    int page = 1;
    InputTextMsgDialog inputDialog;

    @Override
    protected DiscussDetailPresenter createPresenter() {
        return new DiscussDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discuss;
    }

    @Override
    protected void initData() {
        presenter.loadComments(page, orderNo);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.color_ffffff).statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.title_text));
        tvTitle.setText("全部评论");
        // Without extras, orderNo stays null and is passed as null to every loadComments call.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderNo = extras.getString("orderNo");
        }
        emptyView = this.showEmptyLayout(R.drawable.ic_empty, "暂无明细");
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        ItemDecoration decoration = new ItemDecoration(this,
                LinearLayoutManager.VERTICAL, false);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.init_div_line_ffd9d9d9));
        recycler_view.addItemDecoration(decoration);
        adapter = new DiscussAdapter(R.layout.layout_item_comment, comments, 1);
        recycler_view.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        initRefreshLayout();
        inputDialog = new InputTextMsgDialog(this, R.style.BottomDialog);
    }


    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnRefreshListener(refreshLayout -> DiscussDetailActivity.this.refreshFirstPage(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> DiscussDetailActivity.this.loadNextPage(refreshLayout));
    }

    /**
     * 刷新第一页
     */
    private void refreshFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        presenter.loadComments(page, orderNo);
        refreshLayout.finishRefresh();
        // Load-more is switched back on here because an empty later page switches it off in
        // showComments.
        this.refreshLayout.setEnableLoadMore(true);
    }

    /**
     * 加载下一页数据
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        // Pre-increments, so from page 1 this requests page 2, and page keeps that value for
        // showComments to read when the answer arrives.
        presenter.loadComments(++page, orderNo);
        this.refreshLayout.finishLoadMore();
    }

    @Override
    public void showComments(CommentList result) {
        // Four cases: rows on page 1 replace the list, rows on a later page are appended, no rows
        // on page 1 clear the list and show the empty view, and no rows on a later page disable
        // further load-more with a toast.
        if (result.getList().size() > 0) {
            if (page == 1) {
                this.replaceComments(result.getList());
            } else {
                this.appendComments(result.getList());
            }
        } else {
            if (page == 1) {
                // A View can have only one parent, so the empty view is detached from wherever an
                // earlier empty result put it before the adapter takes it again.
                if (emptyView.getParent() != null) {
                    ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                }
                // Clearing first removes rows left over from before the refresh, so the empty view
                // is not shown beside stale comments.
                this.replaceComments(new ArrayList<>());
                adapter.setEmptyView(emptyView);
            } else {
                refreshLayout.setEnableLoadMore(false);
                ToastUtil.showToast("没有更多数据了");
            }

        }
    }

    /**
     * 追加
     */
    public void appendComments(List<Comment> items) {
        if (items != null) {
            // The mirror list and the adapter get the same items, so row positions keep matching
            // indexes in comments.
            this.comments.addAll(items);
            this.adapter.addData(items);
        }
    }

    /**
     * 覆盖更新
     */
    public void replaceComments(List<Comment> items) {
        if (items != null) {
            this.comments.clear();
            this.comments.addAll(items);
            this.adapter.setNewData(items);
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The three row views are looked up before the click id is checked and are handed to the
        // presenter, which reveals the reply inside this row once the server accepts it.
        LinearLayout inputLayout = (LinearLayout) adapter.getViewByPosition(recycler_view, position, R.id.ll_input_layout);
        LinearLayout replyLayout = (LinearLayout) adapter.getViewByPosition(recycler_view, position, R.id.ll_reply_layout);
        TextView contentView = (TextView) adapter.getViewByPosition(recycler_view, position, R.id.tv_wdhf);
        if (view.getId() == R.id.reply) {
            // The hint carries the commenter's name, showing the user whom the reply goes to.
            inputDialog.setHint("回复："+comments.get(position).getCommentUserName());
            inputDialog.show();
            // Each reply click replaces the dialog's listener, so a send always targets the most
            // recently clicked row; position and the row views are captured at click time.
            inputDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String content) {
                    presenter.replyComment(comments.get(position).getId(), content, inputLayout, contentView, replyLayout);
                }


            });
        }
    }

    @OnClick({R.id.toolbar_left})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbar_left) {
            finish();
        }
    }
}
