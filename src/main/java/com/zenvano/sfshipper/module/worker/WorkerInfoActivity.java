/*
 * Shows one worker's profile and order counts and drives two bottom-sheet flows for that worker:
 * changing the role and deleting the worker. initView reads the UID extra and asks the presenter
 * for the worker and for display texts. The presenter answers through the WorkView callbacks
 * showWork, showCopyStr and showWorkList, which fill fields that the later dialogs read. The role
 * sheet keeps the pending choice in a one-element array shared by its row listeners and the
 * confirm path, which hands the array to RoleChangeListener for a second confirmation. The delete
 * button first loads a list and shows it as a single-choice sheet. It then passes the worker's id
 * and the chosen item's id, or an empty string, to the presenter.
 */
package com.zenvano.sfshipper.module.worker;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.delWorkerAdapter;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.model.CopyStrWorkBean;
import com.zenvano.sfshipper.beans.model.WorkListBean;
import com.zenvano.sfshipper.util.DensityUtils;
import com.zenvano.sfshipper.util.DialogUtils;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.XUtil;

import java.util.List;

import unnamed.WorkView;
import unnamed.WorkerClickListener;

/**
 * Bound to WorkerListPresenter through XBaseActivity; the presenter field is also reached by
 * RoleChangeListener in the same package.
 */
public class WorkerInfoActivity extends XBaseActivity<WorkerListPresenter> implements WorkView {


    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_delete)
    Button btn_delete;
    @BindView(R.id.btn_upyg)
    Button btn_upyg;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.view_day)
    View viewDay;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.view_week)
    View viewWeek;
    @BindView(R.id.tv_mon)
    TextView tvMon;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_sf)
    TextView tv_sf;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.view_mon)
    View viewMon;
    @BindView(R.id.iv_touxiang)
    ImageView iv_touxiang;

    /**
     * Adapter of the most recently opened list sheet; toggleSelectPosition and
     * confirmWorkSelection read this field, so each new sheet starts its own selection state.
     */
    private delWorkerAdapter workerAdapter;
    /**
     * Values cached by showWork; workerId stays null until that callback runs, and the delete and
     * role actions send whatever it holds. phoneNumber is kept in the form returned by
     * StringUtils.phoneNumProtect, so the role sheet shows that same form.
     */
    String workerId;
    String workerName;
    String phoneNumber;
    /**
     * Texts cached by showCopyStr for the dialogs; any that are null or empty leave the layout's
     * own text in place through setTextIfNotEmpty, and roleModifyMessage falls back to a built-in
     * prompt.
     */
    String adminDesc;
    String employeeDesc;
    String adminAccount;
    String employeeAccount;
    /**
     * Raw status code string: "3" is shown as 管理员 (administrator) in the header, and "4"
     * preselects the employee row in the role sheet.
     */
    String registrationStatus;
    String headPortraitUrl;
    String deleteMessage;
    String roleModifyMessage;

    /**
     * Nothing to prepare here; loading starts in initView once the extras are read.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_worker_info;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true).init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.black33));
        tvTitle.setText("员工信息");
        // Without extras nothing is requested and the screen keeps its layout defaults; a missing
        // UID key sends "0".
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String uid = bundle.getString("UID", "0");
            // Both requests go out together, so their replies may arrive in either order; only
            // showWork sets workerId.
            presenter.loadWorkerInfo(uid);
            presenter.loadCopywriting();
        }

    }

    @Override
    protected WorkerListPresenter createPresenter() {
        return new WorkerListPresenter(this);
    }

    @OnClick({R.id.ShowBack, R.id.btn_delete, R.id.btn_upyg})
    public void onViewClicked(View view) {
        // ButterKnife's DebouncingOnClickListener already filters these clicks; the handler also
        // returns early unless XUtil.isFastClick() is true.
        if (!XUtil.isFastClick())
            return;
        XUtil.closeSoftKeyboard();
        switch (view.getId()) {
            case R.id.ShowBack:
                finish();
                break;
            case R.id.btn_delete:
                // Delete does not happen here: it requests a list for this worker, and
                // showWorkList opens the picker with the result.
                presenter.loadWorkList(workerId);
                break;
            case R.id.btn_upyg:
                showRoleDialog();
                break;
        }
    }


    /**
     * Caches the worker's fields for the dialogs, then fills the header, the count badges and the
     * avatar.
     */
    @Override
    public void showWork(WorkListBean bean) {
        workerName = bean.getName();
        phoneNumber = StringUtils.phoneNumProtect(bean.getPhone());
        registrationStatus = bean.getRegistrationStatus();
        headPortraitUrl = bean.getHeadPortraitIcon();
        workerId = bean.getId();


        tv_name.setText(workerName);
        tv_phone.setText(phoneNumber);
        // Only the exact string "3" shows 管理员; any other value, null included, shows 员工
        // (employee).
        tv_sf.setText("3".equals(registrationStatus) ? "管理员" : "员工");
        String day = bean.getDayOrder();
        String week = bean.getWeekOrder();
        String mon = bean.getMonthOrder();
        tvDay.setText(day);
        tvWeek.setText(week);
        tvMon.setText(mon);
        // Each badge is resized to its count's text length; the counts must be non-null, since
        // resizeByText reads their length.
        resizeByText(day, viewDay);
        resizeByText(week, viewWeek);
        resizeByText(mon, viewMon);
        // The role button appears only when the int stored under "registration" is exactly 2.
        if (SpUtil.getInt("registration") == 2) {
            btn_upyg.setVisibility(View.VISIBLE);
        } else {
            btn_upyg.setVisibility(View.GONE);
        }

        // Glide shows default_touxiang while loading, after a failed load and, through fallback,
        // when headPortraitUrl is null; circleCrop rounds the image, and the SimpleTarget sets the
        // drawable on the view itself.
        Glide.with(iv_touxiang.getContext())
                .load(headPortraitUrl)
                .placeholder(R.drawable.default_touxiang)
                .error(R.drawable.default_touxiang)
                .fallback(R.drawable.default_touxiang)
                .circleCrop()
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        iv_touxiang.setImageDrawable(resource);
                    }
                });

    }

    /**
     * Only stores texts; nothing on screen changes, so they take effect in the next dialog that is
     * opened.
     */
    @Override
    public void showCopyStr(CopyStrWorkBean bean) {
        adminDesc = bean.getShipperAdministratorDesc();
        employeeDesc = bean.getShipperEmployeeDesc();
        adminAccount = bean.getAdminAccount();
        employeeAccount = bean.getEmployeeAccount();
        deleteMessage = bean.getShipperDelete();
        roleModifyMessage = bean.getShipperRoleModify();
    }

    @Override
    public void showWorkList(List<WorkListBean> list) {
        showWorkListDialog(list);
    }

    /**
     * Maps text length to a badge width: 1 character gives 17dp, 2 give 29dp, and anything else,
     * empty or three or more, gives 41dp. For "12" the length is 2, so 29dp is converted to pixels
     * by DensityUtils.dp2px for the current screen. The target must already have layout params,
     * since their width is written in place.
     */
    private void resizeByText(String text, View target) {
        int length = text.length();
        int widthDp = length == 1 ? 17 : length == 2 ? 29 : 41;
        int widthPx = DensityUtils.dp2px(this, widthDp);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        params.width = widthPx;
        target.setLayoutParams(params);
    }


    /**
     * 选择角色弹框
     */
    private void showRoleDialog() {
        // AlertDialog installs its own layout during show(), so the custom view is set on the
        // window only after show(); set earlier, it would be replaced.
        AlertDialog roleDialog = new AlertDialog.Builder(this, R.style.dialog).create();
        View dialogView = View.inflate(this, R.layout.dialog_select_role, null);

        // A finishing activity gets no dialog, and the method returns before any view is looked
        // up.
        if (!isFinishing()) {
            roleDialog.show();
            roleDialog.setCanceledOnTouchOutside(true);
            roleDialog.setCancelable(true);
            roleDialog.getWindow().setGravity(Gravity.BOTTOM);
            roleDialog.getWindow().setWindowAnimations(R.style.AnimBottom);
            roleDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            roleDialog.getWindow().setContentView(dialogView);
            // The view has layout params only after setContentView has added it to the window, so
            // this must follow that call; the width is forced to the full screen width.
            ViewGroup.LayoutParams params = dialogView.getLayoutParams();
            params.width = getResources().getDisplayMetrics().widthPixels;
            dialogView.setLayoutParams(params);
        } else {
            return;
        }
        ImageView iv_g = dialogView.findViewById(R.id.iv_guan);
        ImageView iv_yg = dialogView.findViewById(R.id.iv_yuan);
        TextView tv_confirm = dialogView.findViewById(R.id.tv_confirm);
        TextView work_name = dialogView.findViewById(R.id.tv_name);
        TextView work_phone = dialogView.findViewById(R.id.tv_phone);
        // Name and phone come from showWork's cache.
        work_name.setText(workerName);
        work_phone.setText(phoneNumber);
        ImageView work_icon = dialogView.findViewById(R.id.icon_imageview);
        Glide.with(work_icon.getContext())
                .load(headPortraitUrl)
                .placeholder(R.drawable.default_touxiang)
                .error(R.drawable.default_touxiang)
                .fallback(R.drawable.default_touxiang)
                .circleCrop()
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        work_icon.setImageDrawable(resource);
                    }
                });

        TextView tv_adm_account = dialogView.findViewById(R.id.tv_adm_account);
        TextView tv_user_account = dialogView.findViewById(R.id.tv_user_account);
        TextView tv_adm_desc = dialogView.findViewById(R.id.tv_adm_desc);
        TextView tv_user_desc = dialogView.findViewById(R.id.tv_user_desc);

        setTextIfNotEmpty(tv_adm_desc, adminDesc);
        setTextIfNotEmpty(tv_user_desc, employeeDesc);
        setTextIfNotEmpty(tv_adm_account, adminAccount);
        setTextIfNotEmpty(tv_user_account, employeeAccount);


        LinearLayout ll_adm = dialogView.findViewById(R.id.ll_adm);
        LinearLayout ll_user = dialogView.findViewById(R.id.ll_user);
        // One-element array, so the lambdas and WorkerClickListener share one mutable choice: 3
        // means administrator and 4 means employee, matching the registrationStatus codes.
        final int[] roleState = {3};
        View tv_adm_def = dialogView.findViewById(R.id.tv_adm_def);
        View tv_user_def = dialogView.findViewById(R.id.tv_user_def);
        // Preselects from the current status: "4" marks the employee row and its default tag, and
        // any other value, null included, marks the administrator row.
        if ("4".equals(registrationStatus)) {
            roleState[0] = 4;
            ll_user.setBackgroundResource(R.drawable.work_biaoqian);
            ll_adm.setBackgroundResource(R.drawable.work_biaoqian1);
            iv_yg.setBackground(getResources().getDrawable(R.drawable.select));
            iv_g.setBackground(getResources().getDrawable(R.drawable.unselect));
            tv_adm_def.setVisibility(View.GONE);
            tv_user_def.setVisibility(View.VISIBLE);
        } else {
            roleState[0] = 3;
            ll_adm.setBackgroundResource(R.drawable.work_biaoqian);
            ll_user.setBackgroundResource(R.drawable.work_biaoqian1);
            iv_g.setBackground(getResources().getDrawable(R.drawable.select));
            iv_yg.setBackground(getResources().getDrawable(R.drawable.unselect));
            tv_adm_def.setVisibility(View.VISIBLE);
            tv_user_def.setVisibility(View.GONE);
        }

        // Each row listener gets its own row and icon first and the other row's second, so the
        // tapped row gets work_biaoqian and the select icon. The admin row goes through
        // WorkerClickListener, while the employee row calls selectEmployeeRole directly.
        ll_adm.setOnClickListener(new WorkerClickListener(this, roleState, ll_adm, ll_user, iv_g, iv_yg));
        ll_user.setOnClickListener(v -> selectEmployeeRole(roleState, ll_user, ll_adm, iv_yg, iv_g, v));
        dialogView.findViewById(R.id.iv_close).setOnClickListener(v -> dismissRolePicker(roleDialog, v));
        // Confirm does not apply the role; it opens a second confirmation carrying the same array.
        tv_confirm.setOnClickListener(v -> confirmRoleChange(roleState, roleDialog, v));


    }

    /**
     * Sets the choice to 3, gives target the highlighted background and another the plain one, and
     * puts the select icon on textView and the unselect icon on textView1. It is private, so
     * outside code reaches it through onAdminRoleClick.
     */
    private void selectAdminRole(int[] roleState, LinearLayout target, LinearLayout another, ImageView textView, ImageView textView1, View v) {
        roleState[0] = 3;
        target.setBackgroundResource(R.drawable.work_biaoqian);
        another.setBackgroundResource(R.drawable.work_biaoqian1);
        textView.setBackground(getResources().getDrawable(R.drawable.select));
        textView1.setBackground(getResources().getDrawable(R.drawable.unselect));
    }

    /**
     * Same as selectAdminRole but stores 4; showRoleDialog passes ll_user and iv_yg first.
     */
    private void selectEmployeeRole(int[] roleState, LinearLayout target, LinearLayout another,
                                    ImageView textView, ImageView textView1, View v) {
        roleState[0] = 4;
        target.setBackgroundResource(R.drawable.work_biaoqian);
        another.setBackgroundResource(R.drawable.work_biaoqian1);
        textView.setBackground(getResources().getDrawable(R.drawable.select));
        textView1.setBackground(getResources().getDrawable(R.drawable.unselect));
    }

    private static void dismissRolePicker(AlertDialog roleDialog, View v) {
        roleDialog.dismiss();
    }

    /**
     * Opens a two-button prompt with roleModifyMessage, or with the built-in prompt when that is
     * empty, and closes the role sheet at once. RoleChangeListener keeps the array itself, so on
     * confirmation it sends the value chosen when the sheet closed.
     */
    private void confirmRoleChange(int[] roleState, AlertDialog roleDialog, View v) {
        DialogUtils.showDialogTwoButton(this, "",
                StringUtils.isEmpty(roleModifyMessage) ? "调整角色后，该员工的权限将立即变更，是否确认？" : roleModifyMessage,
                "取消",
                "确认",
                new RoleChangeListener(this, roleState));
        roleDialog.dismiss();
    }


    private void showWorkListDialog(List<WorkListBean> list) {
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.dialog).create();
        View dialogView = View.inflate(this, R.layout.dialog_worker_list, null);
        // Same show-then-setContentView order as showRoleDialog, for the same reason.
        if (!isFinishing()) {
            alertDialog.show();
            alertDialog.setCanceledOnTouchOutside(true);//点击外面区域会不会消失。
            alertDialog.setCancelable(true);//点击外面区域和点击返回键，是否可以退出。
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            alertDialog.getWindow().setContentView(dialogView);

            final ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) dialogView.getLayoutParams();
            params.width = getResources().getDisplayMetrics().widthPixels;
            dialogView.setLayoutParams(params);
        } else {
            return;
        }
        RecyclerView recyclerView = dialogView.findViewById(R.id.work_recycler_view);
        Button btn_yes = dialogView.findViewById(R.id.btn_yes);
        dialogView.findViewById(R.id.iv_close).setOnClickListener(v -> dismissWorkListDialog(alertDialog, v));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        TextView tvTip = dialogView.findViewById(R.id.tv_qwork_tip);
        // The tip keeps the layout's text unless showCopyStr supplied a non-empty deleteMessage.
        setTextIfNotEmpty(tvTip, deleteMessage);

        // An empty list only hides fl_content; the sheet still opens, and confirming with no
        // selection (-1) sends an empty id.
        if (list.isEmpty()) {
            dialogView.findViewById(R.id.fl_content).setVisibility(View.GONE);
        } else {
            dialogView.findViewById(R.id.fl_content).setVisibility(View.VISIBLE);
        }
        // A new adapter for each sheet, stored in workerAdapter for the click handlers below.
        workerAdapter = new delWorkerAdapter(R.layout.item_radio_tag, list);
        recyclerView.setAdapter(workerAdapter);
        workerAdapter.setOnItemChildClickListener((adapter, view12, position) -> toggleSelectPosition(adapter, view12, position));
        // Runs once after the first layout, because it removes itself first. The first child's
        // height plus a 13dp gap, times four, caps the list at four rows plus 20dp when there are
        // more than four items; otherwise the list wraps its content. For example, with a 120px
        // row and dip2px giving 39px for 13dp and 60px for 20dp: (120 + 39) × 4 = 636, plus 60
        // gives 696px. With no child laid out, the height is left as it is.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                View view = recyclerView.getChildAt(0);
                if (view == null)
                    return;
                int height = view.getHeight();
                int count = DensityUtils.dip2px(WorkerInfoActivity.this,
                        13);
                int totalHeight = (height + count) * 4;
                ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                if (list.size() > 4) {
                    params.height = totalHeight + DensityUtils.dip2px(WorkerInfoActivity.this,
                            20);
                } else {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                recyclerView.setLayoutParams(params);
            }
        });
        btn_yes.setOnClickListener(v -> confirmWorkSelection(alertDialog, v));

    }

    private static void dismissWorkListDialog(AlertDialog workListDialog, View v) {
        workListDialog.dismiss();
    }

    /**
     * Tapping the selected row clears the choice to -1, and tapping any other row selects it: with
     * row 2 selected, tapping 2 gives -1 and tapping 5 gives 5. The choice is kept on
     * workerAdapter.
     */
    private void toggleSelectPosition(BaseQuickAdapter adapter, View view12, int position) {
        if (workerAdapter.getSelectPosition() == position) {
            workerAdapter.setSelectPosition(-1);

        } else {
            workerAdapter.setSelectPosition(position);
        }
    }

    /**
     * A choice of -1 sends an empty second id; otherwise the selected list item's id is sent. Both
     * paths use the cached workerId and then close the sheet.
     */
    private void confirmWorkSelection(AlertDialog workListDialog, View v) {
        int pos = workerAdapter.getSelectPosition();
        if (pos == -1) {
            presenter.deleteWorker(workerId, "");
        } else {
            WorkListBean bean=workerAdapter.getData().get(pos);
            presenter.deleteWorker(workerId,bean.getId());
        }
        workListDialog.dismiss();
    }

    /**
     * Leaves the layout's default text when text is null or empty.
     */
    private void setTextIfNotEmpty(TextView textView, String text) {
        if (text != null && !text.isEmpty()) {
            textView.setText(text);
        }
    }

    /**
     * Public static bridge to the private selectAdminRole, callable with an activity instance from
     * outside this class.
     */
    public static void onAdminRoleClick(WorkerInfoActivity activity, int[] roleState, LinearLayout target, LinearLayout another,
                                        ImageView textView, ImageView textView1, View v) {
        activity.selectAdminRole(roleState, target, another, textView, textView1, v);
    }

}
