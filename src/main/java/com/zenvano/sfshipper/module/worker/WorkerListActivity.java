/*
 * Runs the worker management screen: it lists workers in a RecyclerView and opens the invite
 * dialog. The list reloads through the presenter on every resume and on pull-to-refresh. The
 * presenter answers through the WorkView callbacks: showWorkList either fills the adapter or shows
 * an inflated empty view. Both the add button and the empty view's button request the invite text
 * first, and showCopyStr then builds a bottom dialog. In that dialog a one-element int array holds
 * the chosen role, 3 or 4, and is shared by the click handlers. submitInvite reads that role after
 * checking the phone number and sends the invite.
 */
package com.zenvano.sfshipper.module.worker;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.WorkerAdapter;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.model.CopyStrWorkBean;
import com.zenvano.sfshipper.beans.model.WorkListBean;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.InviteTypeClickListener;
import unnamed.WorkView;

/**
 * Acts as the WorkView for WorkerListPresenter, so every network result reaches this screen
 * through showWorkList, showWork or showCopyStr.
 */
public class WorkerListActivity extends XBaseActivity<WorkerListPresenter> implements WorkView {
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.bt_add)
    Button bt_add;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Created in initView, and showWorkList feeds it later, so showWorkList relies on initView
     * having run first.
     */
    WorkerAdapter adapter;
    /**
     * Starts as an empty list so the adapter has data before the first load, and showWorkList
     * later replaces it with the presenter's list, which can be null.
     */
    List<WorkListBean> workList = new ArrayList<>();
    /**
     * Inflated once in initView and handed to the adapter only when a load returns null or no
     * workers.
     */
    View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showWorkList(List<WorkListBean> data) {
        // The presenter passes null when the list request fails, so null means "failed" as well as
        // "none".
        workList = data;
        if (workList == null || workList.isEmpty()) {
            // The add button is hidden while the list is empty because the empty view has its own
            // "add member" button that leads to the same loadCopywriting call.
            bt_add.setVisibility(View.GONE);
            // Clearing the data lets the adapter show the empty view instead of rows left over
            // from an earlier load.
            adapter.setNewData(null);
            adapter.setEmptyView(emptyView);
        } else {
            adapter.setNewData(workList);
            bt_add.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty: this screen never calls loadWorkerInfo, so nothing ever arrives here to render.
     */
    @Override
    public void showWork(WorkListBean work) {

    }

    @Override
    public void showCopyStr(CopyStrWorkBean bean) {
        // The dialog opens only after the invite text has arrived; if loadCopywriting fails, only
        // a toast appears and no dialog is shown.
        showInviteDialog(bean);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true) // 解决状态栏重叠问题
                .statusBarColor(R.color.white) //设置状态栏的底色
                .statusBarDarkFont(true) //设置状态栏图标及文字颜色为深色
                .navigationBarDarkIcon(true) //设置导航栏图标为深色
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(this.getResources().getColor(R.color.black));
        tvTitle.setText("员工管理");
        adapter = new WorkerAdapter(R.layout.item_worker, workList);
        recycler_view.setAdapter(adapter);
        // A child click inside a row opens the worker detail screen for the worker at that
        // position.
        adapter.setOnItemChildClickListener((adapter, view, position) -> WorkerListActivity.openWorkerInfo(adapter, view, position));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh goes through refreshWorkers, which uses the same request as onResume.
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshWorkers(refreshLayout));
        //初始化空View
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_worker_empty, null, false);
        ImageView empty_image_view = emptyView.findViewById(R.id.empty_image_view);
        TextView empty_tv = emptyView.findViewById(R.id.empty_tv);
        TextView empty_button = emptyView.findViewById(R.id.empty_button);
        empty_image_view.setImageResource(R.drawable.icon_nowroker);
        empty_button.setVisibility(View.VISIBLE);
        empty_button.setText("添加成员");
        // Goes straight to loadCopywriting without the XUtil.isFastClick() check that bt_add
        // passes through.
        empty_button.setOnClickListener(view -> onAddWorkerClick(view));
        empty_tv.setText("暂无成员，快去添加吧~");
        empty_tv.setTextColor(this.getResources().getColor(R.color.gray_63));
    }

    @Override
    protected WorkerListPresenter createPresenter() {
        return new WorkerListPresenter(this);
    }

    /**
     * Looks up the tapped item in the adapter's current data and passes its id under the extra key
     * "UID".
     */
    private static void openWorkerInfo(BaseQuickAdapter adapter, View view, int position) {
        //员工id
        ActivityUtil.startActivity(WorkerInfoActivity.class, false, "UID", ((WorkListBean) adapter.getData().get(position)).getId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means the list also refreshes on return from screens opened
        // from it, such as the worker detail screen.
        presenter.loadWorkList("");
    }

    private void refreshWorkers(RefreshLayout refreshLayout) {
        presenter.loadWorkList("");
        // The refresh animation is stopped right after the request is queued, without waiting for
        // the response.
        refreshLayout.finishRefresh();
    }

    /*添加员工*/
    private void onAddWorkerClick(View v) {
        presenter.loadCopywriting();
    }

    @OnClick({R.id.ShowBack, R.id.bt_add})
    public void onViewClicked(View view) {
        // Both buttons are handled only when XUtil.isFastClick() returns true, and the soft
        // keyboard is closed before acting.
        if (XUtil.isFastClick()) {
            XUtil.closeSoftKeyboard();
            switch (view.getId()) {
                case R.id.ShowBack:
                    finish();
                    break;
                case R.id.bt_add:
                    presenter.loadCopywriting();
                    break;
            }
        }
    }

    /**
     * Builds the bottom invite dialog from the server-supplied texts and sets up the role switch
     * and the send button.
     */
    private void showInviteDialog(CopyStrWorkBean copyStrWorkBean) {
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.BottomDialog).create();
        View contentView = View.inflate(this, R.layout.dialog_invite_worker, null);
        // Showing a dialog on a finishing activity can fail because its window is going away, so
        // the whole setup is skipped in that case.
        if (!this.isFinishing()) {
            // The custom view is set on the window after show(), so the AlertDialog's own layout,
            // created when it is shown, does not replace it.
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            //允许dialog中的输入框弹出软键盘
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setContentView(contentView);
            //设置contentView宽度
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            params.width = getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(params);
            EditText edit_phone = contentView.findViewById(R.id.edit_phone);
            ImageView iv_admin = contentView.findViewById(R.id.iv_admin);
            ImageView iv_business = contentView.findViewById(R.id.iv_business);
            TextView tv_invite = contentView.findViewById(R.id.tv_invite);
            TextView tv_admin = contentView.findViewById(R.id.tv_admin);//管理员
            TextView tv_business = contentView.findViewById(R.id.tv_business);//普通员工
            TextView tv_count = contentView.findViewById(R.id.tv_count);
            TextView tv_business_text = contentView.findViewById(R.id.tv_business_text);//普通员工
            TextView tv_admin_text = contentView.findViewById(R.id.tv_admin_text);//管理员
            TextView tv_cad_name = contentView.findViewById(R.id.tv_cad_name);//卡片名称
            ImageView dialog_close = contentView.findViewById(R.id.dialog_close);
            LinearLayout ll_admin = contentView.findViewById(R.id.ll_admin);
            LinearLayout ll_business = contentView.findViewById(R.id.ll_business);
            // With invite counts 2 and 5 this reads "(每日 2/5)"; this text is never empty, so it is
            // always applied.
            setTextIfNotEmpty(tv_count, "(每日 " + copyStrWorkBean.getInviteNumber() + "/" + copyStrWorkBean.getInviteTotalNumber() + ")");
            setTextIfNotEmpty(tv_admin_text, copyStrWorkBean.getShipperAdministratorDesc());
            setTextIfNotEmpty(tv_business_text, copyStrWorkBean.getShipperEmployeeDesc());
            setTextIfNotEmpty(tv_admin, copyStrWorkBean.getAdminAccount());
            setTextIfNotEmpty(tv_business, copyStrWorkBean.getEmployeeAccount());
            setTextIfNotEmpty(tv_cad_name, copyStrWorkBean.getSystemInviteNote());
            // A one-element array lets the listeners below change the chosen role that
            // submitInvite reads later; per the method comments, 3 means administrator and 4 means
            // ordinary employee.
            final int[] type = {3};
            // The stored registration value decides whether the administrator option is offered at
            // all.
            int registration = SpUtil.getInt("registration");
            //registration为3时隐藏管理员选项，默认邀请普通员工
            if (registration == 3) {
                type[0] = 4;
                ll_admin.setVisibility(View.GONE);
                ll_business.setBackgroundResource(R.drawable.bg_white_border_select_blue);
                tv_business.setTextColor(this.getResources().getColor(R.color.color_2684FF));
                iv_business.setBackground(getResources().getDrawable(R.drawable.btn_choose_per));
            } else {
                // Same state as selectTypeThree sets: the administrator card is highlighted and
                // the employee card is reset.
                type[0] = 3;
                ll_admin.setBackgroundResource(R.drawable.bg_white_border_select_blue);
                ll_business.setBackgroundResource(R.drawable.bg_white_border_select);
                tv_admin.setTextColor(this.getResources().getColor(R.color.color_2684FF));
                tv_business.setTextColor(this.getResources().getColor(R.color.black33));
                iv_admin.setBackground(getResources().getDrawable(R.drawable.btn_choose_per));
                iv_business.setBackground(getResources().getDrawable(R.drawable.btn_choose_nor));
            }
            //管理员点击切换
            ll_admin.setOnClickListener(new InviteTypeClickListener(this, type, ll_admin, ll_business, tv_admin, tv_business, iv_admin, iv_business));
            //普通员工点击切换
            ll_business.setOnClickListener(view -> selectTypeFour(type, ll_business, ll_admin, tv_business, tv_admin, iv_business, iv_admin, view));
            // Closing only dismisses the dialog; the chosen type and the typed number are dropped
            // along with it.
            dialog_close.setOnClickListener(view -> dismissDialog(dialog, view));
            //邀请
            tv_invite.setOnClickListener(view -> submitInvite(edit_phone, type, dialog, view));
        }
    }

    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * If the number is empty or invalid, a toast is shown and the dialog stays open for
     * correction; only a valid number is sent, after which the dialog closes and the presenter
     * reports the result.
     */
    private void submitInvite(EditText edit_phone, int[] type, AlertDialog dialog, View view) {
        //关闭软键盘
        XUtil.closeSoftKeyboard();
        //获取手机号
        String mobile = edit_phone.getText().toString().trim();
        //验证手机号
        if (StringUtils.isEmpty(mobile)) {
            ToastUtil.showToast("请输入手机号");
            return;
        }
        if (!StringUtils.isMobileNum(mobile)) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        // type[0] holds whichever role was selected last, 3 or 4, and is sent as the role type of
        // the invite.
        presenter.inviteWorker(mobile, type[0]);
        dialog.dismiss();
    }

    /*邀请管理员*/
    private void selectTypeThree(int[] type, LinearLayout ll_admin, LinearLayout ll_business, TextView tv_admin, TextView tv_business, ImageView iv_admin, ImageView iv_business, View view) {
        // Marks the administrator card as selected and resets the employee card; this mirrors
        // selectTypeFour with the roles swapped.
        type[0] = 3;
        ll_admin.setBackgroundResource(R.drawable.bg_white_border_select_blue);
        ll_business.setBackgroundResource(R.drawable.bg_white_border_select);
        tv_admin.setTextColor(this.getResources().getColor(R.color.color_2684FF));
        tv_business.setTextColor(this.getResources().getColor(R.color.black33));
        iv_admin.setBackground(getResources().getDrawable(R.drawable.btn_choose_per));
        iv_business.setBackground(getResources().getDrawable(R.drawable.btn_choose_nor));
    }

    /*供管理员点击监听调用*/
    public static void selectAdminType(WorkerListActivity activity, int[] type, LinearLayout ll_admin, LinearLayout ll_business, TextView tv_admin, TextView tv_business, ImageView iv_admin, ImageView iv_business, View view) {
        // A static forwarder that lets code outside this class reach the private selectTypeThree
        // on a given activity instance.
        activity.selectTypeThree(type, ll_admin, ll_business, tv_admin, tv_business, iv_admin, iv_business, view);
    }

    /*邀请普通员工*/
    private void selectTypeFour(int[] type, LinearLayout ll_business, LinearLayout ll_admin, TextView tv_business, TextView tv_admin, ImageView iv_business, ImageView iv_admin, View view) {
        // Sets the role to ordinary employee and swaps the highlight and icon states from the
        // administrator card to this one.
        type[0] = 4;
        ll_business.setBackgroundResource(R.drawable.bg_white_border_select_blue);
        ll_admin.setBackgroundResource(R.drawable.bg_white_border_select);
        tv_business.setTextColor(this.getResources().getColor(R.color.color_2684FF));
        tv_admin.setTextColor(this.getResources().getColor(R.color.black33));
        iv_business.setBackground(getResources().getDrawable(R.drawable.btn_choose_per));
        iv_admin.setBackground(getResources().getDrawable(R.drawable.btn_choose_nor));
    }

    /**
     * Text that is null or empty leaves the layout's default text in place, so missing server
     * fields do not blank the labels.
     */
    private void setTextIfNotEmpty(TextView textView, String content) {
        if (content != null && !content.isEmpty())
            textView.setText(content);
    }

}
