/*
 * Shows the push-message inbox as a paged, pull-to-refresh list backed by MainMsgPresenter.
 * initData and a refresh request the first page with an empty key, and load-more requests the
 * stored pageKey. The presenter answers through showPushItems, which replaces or appends depending
 * on isRefreshing and then saves the returned key. Tapping a row reports it read and, from its
 * JSON payload's category and extra fields, may open an order, a transfer or a bill detail; the
 * more icon opens a popup that deletes the row. initData relies on the adapter that initView
 * creates.
 */
package com.zenvano.sfshipper.module.tab.message;

import android.Manifest;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.PushMessageAdapter;
import com.zenvano.sfshipper.base.XBaseFragment;
import com.zenvano.sfshipper.beans.model.PushBeanItems;
import com.zenvano.sfshipper.beans.model.PushNotification;
import com.zenvano.sfshipper.beans.model.PushPayload;
import com.zenvano.sfshipper.module.deposit.bill.BillDetailsActivity;
import com.zenvano.sfshipper.module.deposit.transfer.TransferDetailActivity;
import com.zenvano.sfshipper.module.tab.MainTabActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.DensityUtils;
import com.zenvano.sfshipper.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.MainMsgPresenter;
import unnamed.PushListView;

public class MainMsgFragment extends XBaseFragment<MainMsgPresenter> implements PushListView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.msg_recycler_view)
    RecyclerView msgRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;

    /**
     * Built in initView over the same messages list. The code below updates both messages and the
     * adapter when the data changes.
     */
    PushMessageAdapter adapter;
    View emptyView;
    // key of the next page to load; empty for the first page
    String pageKey="";
    // true when the next result replaces the list instead of being appended
    private boolean isRefreshing;
    /**
     * Kept in step with the adapter's data: cleared and refilled on refresh, appended on
     * load-more, shortened on delete and emptied on clear-all.
     */
    public List<PushBeanItems> messages = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_msg;
    }

    @Override
    protected MainMsgPresenter createPresenter() {
        return new MainMsgPresenter(this);
    }

    /**
     * Resets paging to the first page and empties the list before the request. Setting
     * isRefreshing makes the first showPushItems result replace the list instead of appending to
     * it.
     */
    @Override
    protected void initData() {
        pageKey = "";
        messages.clear();
        isRefreshing=true;
        adapter.replaceData(messages);
        presenter.loadMessages("");
    }
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void initView() {
        adapter = new PushMessageAdapter(R.layout.item_push_message, messages);
        msgRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Both gestures are routed to the private methods below. Each one passes the layout so it
        // can stop its own spinner.
        refreshLayout.setOnRefreshListener(this::onRefreshData);
        refreshLayout.setOnLoadMoreListener(this::onLoadMoreData);
        msgRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // When the adapter holds no data it shows this empty view, built by the base fragment.
        emptyView = showEmptyLayout(R.drawable.icon_empty_order, "暂无消息");
        adapter.setEmptyView(emptyView);
    }

    /**
     * Handles taps on child views of a row, where position indexes this.adapter's data. The
     * payload is parsed before the switch, so both the row tap and the more icon need a payload
     * that Gson can read.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PushBeanItems pushBeanItems = (PushBeanItems) this.adapter.getData().get(position);
        ImageView imageView = (ImageView) adapter.getViewByPosition(msgRecyclerView, position, R.id.iv_more);
        // The payload is a JSON string, and only its notification part is used below.
        PushNotification notification = new Gson().fromJson(pushBeanItems.getPushMsg().getPayload(), PushPayload.class).getNotification();
        switch (view.getId()) {
            case R.id.caoc:
                // Reports the message as read through the presenter, then sets the row's title
                // text from the payload.
                presenter.readMessage(getActivity(), pushBeanItems.getMsgId());
                TextView textView = (TextView) adapter.getViewByPosition(msgRecyclerView, position, R.id.tv_title);
                textView.setText(notification.getTitle());
                // Category 1 opens the order only when extra and its order number are both
                // present.
                if (notification.getCategory() == 1 && notification.getExtra() != null && notification.getExtra().getOrderNo() != null) {
                    presenter.openOrder(notification.getExtra().getOrderNo());
                }
                // Category 2 routes by jumpInterface: "4" or "5" opens the transfer detail and "3"
                // the bill detail. Each gets the serial number under the key paymentId, and any
                // other value opens nothing.
                if (notification.getCategory() == 2 && notification.getExtra() != null && notification.getExtra().getJumpInterface() != null) {
                    if (notification.getExtra().getJumpInterface().equals("4") ||
                            notification.getExtra().getJumpInterface().equals("5")) {

                        ActivityUtil.startActivity(TransferDetailActivity.class, false, "paymentId",
                                notification.getExtra().getSerialNo());
                    }
                    if (notification.getExtra().getJumpInterface().equals("3")) {
                        ActivityUtil.startActivity(BillDetailsActivity.class, false, "paymentId",
                                notification.getExtra().getSerialNo());
                    }
                }
                break;
            case R.id.iv_more:
                View popupView = View.inflate(getActivity(), R.layout.popup_msg_delete, null);
                PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The transparent background, together with outside-touchable and focusable, lets
                // a tap outside the popup or the back key dismiss it.
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setOutsideTouchable(true);
                popupWindow.setFocusable(true);
                // Shifts the popup 52dp left and 15dp up from the icon's default drop-down spot.
                // dip2px converts these offsets to pixels for the screen density.
                popupWindow.showAsDropDown(imageView, -DensityUtils.dip2px(getActivity(), 52), -DensityUtils.dip2px(getActivity(), 15));
                popupWindow.update();
                LinearLayout linearLayout = popupView.findViewById(R.id.ll_delete);
                // Deleting asks the presenter to delete by message id and closes the popup. It
                // then removes the row at the position captured when the popup opened.
                linearLayout.setOnClickListener(view1 -> {
                    presenter.deleteMessage(getActivity(), pushBeanItems.getMsgId());
                    popupWindow.dismiss();
                    messages.remove(position);
                    this.adapter.remove(position);
                });
                break;
        }
    }

    /**
     * Restarts paging from the first page, re-enables load-more and ends the refresh spinner at
     * once instead of waiting for the reply. showPushItems calls finishRefresh again when the data
     * arrives.
     */
    private void onRefreshData(RefreshLayout layout) {
        pageKey = "";
        isRefreshing = true;
        presenter.loadMessages("");
        refreshLayout.setEnableLoadMore(true);
        layout.finishRefresh();


        // Each refresh also requests the notification permission. When PermissionX reports that a
        // reason should be shown, it first shows an explanation dialog.
        PermissionX.init(this)
                .permissions(Manifest.permission.POST_NOTIFICATIONS)
                .onExplainRequestReason((scope, list, b) -> {
                    explainNotificationPermission(scope, list, b);
                })
                .request((allGranted, grantedList, deniedList) -> {
                    onPermissionResult(allGranted, grantedList, deniedList);
                });
    }
    /**
     * Shows the reason dialog for the listed permissions, with confirm and cancel buttons.
     */
    private static void explainNotificationPermission(ExplainScope scope, List<String> list, boolean b) {
        scope.showRequestReasonDialog(list, "接收离线消息通知吗？", "确定", "取消");
    }
    private static void onPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {

    }

    /**
     * While a refresh is pending, load-more is cancelled at once, so a page for the old key is not
     * appended onto a list that is about to be replaced. Otherwise the next page is requested with
     * the stored key.
     */
    private void onLoadMoreData(RefreshLayout layout) {
        if (isRefreshing) {
            layout.finishLoadMore();
            return;
        }
        isRefreshing = false;
        presenter.loadMessages(pageKey);
    }
    /**
     * Clear-all empties the local list and the adapter at once, then asks the presenter to clear
     * the messages.
     */
    @OnClick({R.id.lin_clear_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_clear_all:
                messages.clear();
                adapter.replaceData(messages);
                presenter.clearMessages();
                break;
        }
    }

    /**
     * Updates the tab badge with the unread count, and the cast requires the host to be
     * MainTabActivity. Both spinners are stopped, whichever kind of request this answers.
     */
    @Override
    public void showPushItems(String pageKey, int unread, List<PushBeanItems> pushBeanItemsList) {
        ((MainTabActivity) getActivity()).updateBadgeCount(unread);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Example: a refresh returning 10 items replaces the list and stores the new key, and a
        // following load-more of 10 appends them for 20 in all. An empty load-more shows a toast
        // and keeps the old key, while an empty refresh clears the list.
        if (pushBeanItemsList != null && !pushBeanItemsList.isEmpty()) {
            if (isRefreshing) {
                messages.clear();
                messages.addAll(pushBeanItemsList);
                adapter.setNewData(pushBeanItemsList);
            } else {
                messages.addAll(pushBeanItemsList);
                adapter.addData(pushBeanItemsList);
            }
            this.pageKey = pageKey;
        } else if (isRefreshing) { //刷新无数据时清空列表
            messages.clear();
            adapter.replaceData(messages);
        } else {
            ToastUtil.showToast("没有更多数据了");
        }
        // Cleared after every reply, so the next load-more is allowed and its result is appended.
        isRefreshing = false;
    }

}
