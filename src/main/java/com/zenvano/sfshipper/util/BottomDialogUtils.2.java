package com.zenvano.sfshipper.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.RelatedDialogAdapter;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.beans.model.OrderFilterBean;
import com.zenvano.sfshipper.beans.model.RelatedBean;
import com.zenvano.sfshipper.util.http.RetrofitService;
import com.zenvano.sfshipper.util.keyboard.VehicleKeyboardHelper;
import com.zenvano.sfshipper.util.view.CustomNestedScrollView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import unnamed.ShipperApi;

public class BottomDialogUtils {
    /**
     * Shared by every dialog this class opens. While it is false, the three text watchers skip
     * their cascade, so code can write a picked name and id without the watcher wiping the id it
     * just set.
     */
    static boolean listenForChanges = true;

    public static AlertDialog FilterOrders(@NonNull Activity activity,OnDialogClickListener listener) {
        AlertDialog instance = new AlertDialog.Builder(activity, R.style.DialogTheme).create();
        View view = View.inflate(activity, R.layout.dialog_order_filter, null);
        TextView tv_starttime = view.findViewById(R.id.tv_starttime);
        TextView tv_endtime = view.findViewById(R.id.tv_endtime);
        TextView tv_stauts = view.findViewById(R.id.tv_stauts);
        TextView tv_stautsid = view.findViewById(R.id.tv_stautsid);
        EditText tv_driver_name = view.findViewById(R.id.tv_driver_name);
        EditText tv_driver_phone = view.findViewById(R.id.tv_driver_phone);
        EditText tv_driver_id = view.findViewById(R.id.tv_driver_id);
        CustomNestedScrollView nestScrollView = view.findViewById(R.id.nestScrollView);

        // The plate field uses the vehicle keyboard, and the scroll view is registered so the
        // field can be scrolled into view.
        VehicleKeyboardHelper.bind(tv_driver_id);  // 绑定键盘
        VehicleKeyboardHelper.scrollToView(nestScrollView);
        LinearLayout lin_xiangmuxz = view.findViewById(R.id.lin_xiangmuxz);
        RecyclerView rvqy = view.findViewById(R.id.rvqy);
        RecyclerView rvxm = view.findViewById(R.id.rvxm);
        RecyclerView rvht = view.findViewById(R.id.rvht);
        ImageView iv_jtqy = view.findViewById(R.id.iv_jtqy);
        ImageView iv_jtxm = view.findViewById(R.id.iv_jtxm);
        ImageView iv_jtht = view.findViewById(R.id.iv_jtht);
        EditText ed_qy = view.findViewById(R.id.ed_qy);//搜索框
        EditText ed_xm = view.findViewById(R.id.ed_xm);//搜索框
        EditText ed_ht = view.findViewById(R.id.ed_ht);//搜索框
        TextView tv_qyid = view.findViewById(R.id.tv_qyid);
        TextView tv_xmid = view.findViewById(R.id.tv_xmid);
        TextView tv_htid = view.findViewById(R.id.tv_htid);
        View list_view1 = view.findViewById(R.id.list_view1);
        View list_view2 = view.findViewById(R.id.list_view2);
        LinearLayout lin1 = view.findViewById(R.id.lin1);
        LinearLayout lin2 = view.findViewById(R.id.lin2);
        View iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> onCloseClick(activity, view, tv_driver_id, v));
        // Start state: only the company level looks active, and project and contract are dimmed.
        ed_qy.setHintTextColor(activity.getResources().getColor(R.color.color1E2228));
        ed_xm.setHintTextColor(activity.getResources().getColor(R.color.colorHintxb7));
        ed_ht.setHintTextColor(activity.getResources().getColor(R.color.colorHintxb7));
        iv_jtqy.setBackgroundResource(R.drawable.iv_jt_border_f9);
        iv_jtxm.setBackgroundResource(R.drawable.iv_jt_border_xb7);
        iv_jtht.setBackgroundResource(R.drawable.iv_jt_border_xb7);
        // 获取SP （筛选项）
        OrderFilterBean savedFilter = new Gson().fromJson(SpUtil.getString("FilterOrders"), OrderFilterBean.class);
        // With no saved filter, every field keeps its layout default.
        if (savedFilter != null) {
            tv_starttime.setText(savedFilter.getTimeStart());
            tv_endtime.setText(savedFilter.getTimeEnd());
            tv_stauts.setText(savedFilter.getStatus());
            tv_stautsid.setText(savedFilter.getStautsId());
            tv_driver_name.setText(savedFilter.getDriverName());
            tv_driver_phone.setText(savedFilter.getDriverPhone());
            tv_driver_id.setText(savedFilter.getCarNumber());
            // The project chain is restored only when a contract id was saved, which means all
            // three levels had been picked. Afterwards all three arrows are drawn in the active
            // style.
            if (!StringUtils.isNull(savedFilter.getXmhtid())) {
                listenForChanges = false;
                ed_qy.setText(savedFilter.getXmqy());
                ed_xm.setText(savedFilter.getXmxm());
                ed_ht.setText(savedFilter.getXmht());
                tv_qyid.setText(savedFilter.getXmqyid());
                tv_xmid.setText(savedFilter.getXmxmid());
                tv_htid.setText(savedFilter.getXmhtid());
                listenForChanges = true;
                iv_jtqy.setBackgroundResource(R.drawable.iv_jt_border_f9);
                iv_jtxm.setBackgroundResource(R.drawable.iv_jt_border_f9);
                iv_jtht.setBackgroundResource(R.drawable.iv_jt_border_f9);
            }
        }
        View iv_dismiss = view.findViewById(R.id.iv_dismiss);
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before dismissing, so it does not stay up over the
                // activity.
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                instance.dismiss();
            }
        });
        View tv_reset = view.findViewById(R.id.tv_reset);
        tv_reset.setOnClickListener(v -> onResetClick(tv_starttime, tv_endtime, tv_stauts, tv_stautsid, tv_driver_name,
                tv_driver_phone, tv_driver_id, ed_qy, ed_xm, ed_ht, tv_qyid, tv_xmid, tv_htid, activity, iv_jtqy, iv_jtxm,
                iv_jtht, v));
        View tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Phone and plate are optional, but a non-empty value must pass its format check.
                // Otherwise the dialog stays open with a toast and nothing is saved.
                if (StringUtils.EtidIsNull(tv_driver_phone) || StringUtils.isMobileNum(StringUtils.EtidToStr(tv_driver_phone))) {
                    if (StringUtils.EtidIsNull(tv_driver_id)||StringUtils.checkoutPlateNumber(StringUtils.EtidToStr(tv_driver_id))) {
                        if (!StringUtils.EtidIsNull(ed_qy)) {
                            // Ids are only filled by picking a row from a list. Typed text with no
                            // pick leaves the id empty, and it is rejected here. The levels are
                            // checked company first, and the first missing one gets the toast.
                            if (tv_qyid.getText().toString().trim().equals("")) {
                                ToastUtil.showToast("请检查,项目合作企业是否正确");
                                return;
                            } else if (tv_xmid.getText().toString().trim().equals("")) {
                                ToastUtil.showToast("请检查,合作企业项目名称是否正确");
                                return;
                            } else if (tv_htid.getText().toString().trim().equals("")) {
                                ToastUtil.showToast("请检查,合作企业合同名称是否正确");
                                return;
                            }
                        }
                        String tv_startime = tv_starttime.getText().toString().trim();
                        String tv_endtime1 = tv_endtime.getText().toString().trim();
                        String tv_staut_s = tv_stauts.getText().toString().trim();
                        String tv_stauts_id = tv_stautsid.getText().toString().trim();
                        String driver_name = tv_driver_name.getText().toString().trim();
                        String driver_phone = tv_driver_phone.getText().toString().trim();
                        String driver_id = tv_driver_id.getText().toString().trim();
                        String xm_qy = "";
                        String xm_xm = "";
                        String xm_ht = "";
                        String xm_qy_id = "";
                        String xm_xm_id = "";
                        String xm_ht_id = "";
                        // The project fields are saved only while that section is visible. After a
                        // failed or empty list request they are stored as empty strings, even if
                        // text was restored into them.
                        if (lin_xiangmuxz.getVisibility() == View.VISIBLE) {
                            xm_qy = ed_qy.getText().toString().trim();
                            xm_xm = ed_xm.getText().toString().trim();
                            xm_ht = ed_ht.getText().toString().trim();
                            xm_qy_id = tv_qyid.getText().toString().trim();
                            xm_xm_id = tv_xmid.getText().toString().trim();
                            xm_ht_id = tv_htid.getText().toString().trim();
                        }
                        // The status id is the last argument, not next to the status text.
                        OrderFilterBean orderFilterBean = new OrderFilterBean(tv_startime, tv_endtime1, tv_staut_s, driver_name, driver_phone, driver_id, xm_qy, xm_xm, xm_ht, xm_qy_id, xm_xm_id, xm_ht_id, tv_stauts_id);
                            // The filter is saved before the listener runs, so the next opening of
                            // the dialog restores exactly what was applied.
                            SpUtil.setString("FilterOrders", new Gson().toJson(orderFilterBean));
                            listener.onOrderFilterBean(orderFilterBean);
                            instance.dismiss();
                    } else {
                        ToastUtil.showToast("请输入正确的车牌号码");
                    }
                } else {
                    ToastUtil.showToast("请输入正确的手机号码");
                }

            }
        });
        // The dialog is shown only while the activity is alive. The returned dialog may therefore
        // never have been shown.
        if (!activity.isFinishing()){
            instance.show();
            instance.setCanceledOnTouchOutside(true);
            instance.setCancelable(true);
            // The window is configured after show(), because the dialog installs its own content
            // on show. Setting the view earlier would be replaced.
            instance.getWindow().setContentView(view);
            instance.getWindow().setGravity(Gravity.BOTTOM);
            instance.getWindow().setWindowAnimations(R.style.animate_dialog);
            instance.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Clearing this flag lets the dialog's EditTexts bring up the soft keyboard.
            instance.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        // The date pickers and the status picker are wired even when the dialog was not shown.
        initPlanLoadDatePicker1(activity, tv_starttime);
        initPlanLoadDatePicker2(activity, tv_endtime);
        //订单状态
        tv_stauts.setOnClickListener(v -> onStatusClick(activity, tv_stauts, tv_stautsid, v));
        // The company list is requested on every opening, on an io thread, with results delivered
        // on the main thread.
        RetrofitService.getInstance()
                .createRs(ShipperApi.class)
                .getSupplies("1", "","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XBaseObserver<XBaseBean<List<RelatedBean>>>(null, false) {
                    @Override
                    public void onError(String s) {
                        // A failed request hides the whole project section. The confirm handler
                        // then saves empty project values.
                        lin_xiangmuxz.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(XBaseBean<List<RelatedBean>> listBaseInfo) {
                        // A non-empty result shows the project section and wires all three lists.
                        // An empty result hides the section and uses the vehicle keyboard listener
                        // instead.
                        if (listBaseInfo.result.size() > 0){
                            lin_xiangmuxz.setVisibility(View.VISIBLE);
                            // bean holds the company rows from this response. bean1 and bean2
                            // start empty and are filled by later requests for projects and
                            // contracts.
                            List<RelatedBean> bean = new ArrayList<>();
                            List<RelatedBean> bean1 = new ArrayList<>();
                            List<RelatedBean> bean2 = new ArrayList<>();
                            bean.clear();
                            bean.addAll(listBaseInfo.result);
                            setupRecyclerView(rvqy, activity);
                            setupRecyclerView(rvxm, activity);
                            setupRecyclerView(rvht, activity);
                            RelatedDialogAdapter rdqyadapter = new RelatedDialogAdapter(R.layout.bottom_choose_addr_item, bean);
                            rvqy.setAdapter(rdqyadapter);
                            RelatedDialogAdapter rdxmadapter = new RelatedDialogAdapter(R.layout.bottom_choose_addr_item, bean1);
                            rvxm.setAdapter(rdxmadapter);
                            RelatedDialogAdapter rdhtadapter = new RelatedDialogAdapter(R.layout.bottom_choose_addr_item, bean2);
                            rvht.setAdapter(rdhtadapter);
                            // The project and contract fields get true only when a full chain was
                            // restored. Otherwise only the company field gets true, and the lower
                            // levels wait for a pick. Each lower level gets the id view of its
                            // parent.
                            if (savedFilter != null) {
                                if (!StringUtils.isNull(savedFilter.getXmhtid())) {
                                    setupEditText(instance, ed_qy, iv_jtqy, rvqy, new Handler(), nestScrollView, true, rdqyadapter, null, bean, "1", lin1, list_view1, list_view2);
                                    setupEditText(instance, ed_xm, iv_jtxm, rvxm, new Handler(), nestScrollView, true, rdxmadapter, tv_qyid, bean1, "2", lin1, list_view1, list_view2);
                                    setupEditText(instance, ed_ht, iv_jtht, rvht, new Handler(), nestScrollView, true, rdhtadapter, tv_xmid, bean2, "3", lin1, list_view1, list_view2);
                                } else {
                                    setupEditText(instance, ed_qy, iv_jtqy, rvqy, new Handler(), nestScrollView, true, rdqyadapter, null, bean, "1", lin1, list_view1, list_view2);
                                    setupEditText(instance, ed_xm, iv_jtxm, rvxm, new Handler(), nestScrollView, false, rdxmadapter, tv_qyid, bean1, "2", lin1, list_view1, list_view2);
                                    setupEditText(instance, ed_ht, iv_jtht, rvht, new Handler(), nestScrollView, false, rdhtadapter, tv_xmid, bean2, "3", lin1, list_view1, list_view2);
                                }
                            } else {
                                setupEditText(instance, ed_qy, iv_jtqy, rvqy, new Handler(), nestScrollView, true, rdqyadapter, null, bean, "1", lin1, list_view1, list_view2);
                                setupEditText(instance, ed_xm, iv_jtxm, rvxm, new Handler(), nestScrollView, false, rdxmadapter, tv_qyid, bean1, "2", lin1, list_view1, list_view2);
                                setupEditText(instance, ed_ht, iv_jtht, rvht, new Handler(), nestScrollView, false, rdhtadapter, tv_xmid, bean2, "3", lin1, list_view1, list_view2);
                            }
                        // The company list shows up to five rows at 40dp each, so three rows give
                        // 120dp. Six or more rows are capped at 200dp, less than the 240dp six
                        // rows would need, so the list scrolls.
                        if(bean.size()>5){
                            ViewGroup.LayoutParams lp = rvqy.getLayoutParams();
                            lp.height = DensityUtil.dip2px(activity, 200);
                            rvqy.setLayoutParams(lp);
                        }else{
                            ViewGroup.LayoutParams lp = rvqy.getLayoutParams();
                            lp.height = DensityUtil.dip2px(activity, bean.size() * 40);
                            rvqy.setLayoutParams(lp);
                        }
                        // Returning true consumes every keyboard action key. Pressing next or done
                        // in these search boxes does nothing.
                        ed_qy.setOnEditorActionListener((v, actionId, event) -> {
                            return true;
                        });
                        ed_xm.setOnEditorActionListener((v, actionId, event) -> {
                            return true;
                        });
                        ed_ht.setOnEditorActionListener((v, actionId, event) -> {
                            return true;
                        });
                        // Any change to the company text, typed or set from code while the flag is
                        // true, clears both lower levels and all three ids. It also locks project
                        // and contract and asks for the company list again, filtered by the new
                        // text.
                        ed_qy.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                if (listenForChanges) {
                                    ed_xm.setText("");
                                    ed_ht.setText("");
                                    tv_xmid.setText("");
                                    tv_htid.setText("");
                                    tv_qyid.setText("");
                                    ed_xm.setFocusable(false);//不可编辑
                                    ed_xm.setFocusableInTouchMode(false);
                                    ed_ht.setFocusable(false);//不可编辑
                                    ed_ht.setFocusableInTouchMode(false);
                                    // Companies are the top level, so no parent id is passed.
                                    handleApiCall("", bean, rdqyadapter, rvqy, "1", ed_qy.getText().toString(), list_view1, list_view2);
                                }
                                ed_qy.setHintTextColor(activity.getResources().getColor(R.color.color1E2228));
                                ed_xm.setHintTextColor(activity.getResources().getColor(R.color.colorHintxb7));
                                ed_ht.setHintTextColor(activity.getResources().getColor(R.color.colorHintxb7));
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                        // A project edit clears only the contract level. The project list is asked
                        // for only when a company id exists, since that id is the parent key of
                        // the request.
                        ed_xm.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                if (listenForChanges) {
                                    ed_ht.setText("");
                                    tv_htid.setText("");
                                    tv_xmid.setText("");
                                    ed_ht.setFocusable(false);//不可编辑
                                    ed_ht.setFocusableInTouchMode(false);
                                    if (!tv_qyid.getText().toString().equals("")) {
                                        handleApiCall(tv_qyid.getText().toString(), bean1, rdxmadapter, rvxm, "2", ed_xm.getText().toString(), list_view1, list_view2);
                                    }
                                }
                                ed_xm.setHintTextColor(activity.getResources().getColor(R.color.color1E2228));
                                ed_ht.setHintTextColor(activity.getResources().getColor(R.color.colorHintxb7));
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                        ed_ht.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            // A contract edit clears only the contract id. The list is refreshed
                            // only when a project id exists.
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                if (listenForChanges) {
                                    tv_htid.setText("");
                                    if (!tv_xmid.getText().toString().equals("")) {
                                        handleApiCall(tv_xmid.getText().toString(), bean2, rdhtadapter, rvht, "3", ed_ht.getText().toString());
                                    }
                                }
                                ed_ht.setHintTextColor(activity.getResources().getColor(R.color.color1E2228));
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                        // The project field is locked until a company is picked. Tapping it only
                        // explains which step is missing.
                        ed_xm.setOnClickListener(v -> {
                            if (ed_qy.getText().toString().trim().equals("")) {
                                ToastUtil.showToast("请选择项目合作企业");
                            } else if (tv_qyid.getText().toString().trim().equals("")) {
                                ToastUtil.showToast("请检查,项目合作企业是否正确");
                            }
                        });
                        // The contract field is locked in the same way until a project is picked.
                        ed_ht.setOnClickListener(v -> {
                            if (ed_xm.getText().toString().trim().equals("")) {
                                ToastUtil.showToast("请选择合作企业项目名称");
                            } else if (tv_xmid.getText().toString().trim().equals("")) {
                                ToastUtil.showToast("请检查,合作企业项目名称是否正确");
                            }
                        });
                        // Picking a company resets project and contract only when the name differs
                        // from the current text. Picking the same company again keeps the lower
                        // choices. The id is written before the name, with the flag off, so the
                        // company watcher cannot clear tv_qyid.
                        rdqyadapter.setOnItemChildClickListener((adapter, view1, position) -> {
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if(imm!=null){
                                imm.hideSoftInputFromWindow(ed_qy.getWindowToken(), 0);}
                            // Names are compared as written, so only a fully identical name counts
                            // as the same company.
                            if (!rdqyadapter.getData().get(position).getName().equals(ed_qy.getText().toString())) {
                                listenForChanges = false;
                                ed_xm.setText("");
                                ed_ht.setText("");
                                tv_xmid.setText("");
                                tv_htid.setText("");
                                tv_qyid.setText(rdqyadapter.getData().get(position).getId());
                                ed_qy.setText(rdqyadapter.getData().get(position).getName());
                                listenForChanges = true;
                                iv_jtht.setBackgroundResource(R.drawable.iv_jt_border_xb7);
                            }
                            // A company pick always unlocks the project field, even when the same
                            // company is picked again.
                            ed_xm.setFocusable(true);//可编辑
                            ed_xm.setFocusableInTouchMode(true);
                            ed_qy.clearFocus();
                            rvqy.setVisibility(View.GONE);
                            list_view1.setVisibility(View.GONE);
                            list_view2.setVisibility(View.GONE);
                            ed_xm.setHintTextColor(activity.getResources().getColor(R.color.color1E2228));
                            ed_ht.setHintTextColor(activity.getResources().getColor(R.color.colorHintxb7));
                            iv_jtxm.setBackgroundResource(R.drawable.iv_jt_border_f9);
                            iv_jtqy.setBackgroundResource(R.drawable.iv_jt_border_f9);
                        });
                        // Picking a different project clears the contract level. Picking the same
                        // project again keeps it. The flag guards the id in the same way as the
                        // company pick.
                        rdxmadapter.setOnItemChildClickListener((adapter, view12, position) -> {
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if(imm!=null){
                                imm.hideSoftInputFromWindow(ed_xm.getWindowToken(), 0);}
                            if (!rdxmadapter.getData().get(position).getName().equals(ed_xm.getText().toString())) {
                                listenForChanges = false;
                                ed_ht.setText("");
                                tv_htid.setText("");
                                ed_xm.setText(rdxmadapter.getData().get(position).getName());
                                tv_xmid.setText(rdxmadapter.getData().get(position).getId());
                                listenForChanges = true;
                            }
                            ed_ht.setFocusable(true);//可编辑
                            ed_ht.setFocusableInTouchMode(true);
                            ed_xm.clearFocus();
                            rvxm.setVisibility(View.GONE);
                            list_view1.setVisibility(View.GONE);
                            list_view2.setVisibility(View.GONE);
                            ed_ht.setHintTextColor(activity.getResources().getColor(R.color.color1E2228));
                            iv_jtht.setBackgroundResource(R.drawable.iv_jt_border_f9);
                            iv_jtxm.setBackgroundResource(R.drawable.iv_jt_border_f9);
                        });
                        rdhtadapter.setOnItemChildClickListener((adapter, view13, position) -> {
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            if(imm!=null){
                                imm.hideSoftInputFromWindow(ed_ht.getWindowToken(), 0);}
                            ed_ht.clearFocus();
                            rvht.setVisibility(View.GONE);
                            list_view1.setVisibility(View.GONE);
                            list_view2.setVisibility(View.GONE);
                            // The contract pick always writes both values. The flag is off so the
                            // contract watcher does not clear tv_htid right after it is set.
                            listenForChanges = false;
                            tv_htid.setText(rdhtadapter.getData().get(position).getId());
                            ed_ht.setText(rdhtadapter.getData().get(position).getName());
                            listenForChanges = true;
                            iv_jtht.setBackgroundResource(R.drawable.iv_jt_border_f9);

                        });
                        } else {
                            lin_xiangmuxz.setVisibility(View.GONE);
                                    // This listener is set only when the project section is
                                    // hidden. lin2 appears while the keyboard is up.
                                    VehicleKeyboardHelper.setKeyboardStateListener(new VehicleKeyboardHelper.KeyboardStateListener() {
                                        @Override
                                        public void onKeyboardShow() {
                                            // 键盘弹出
                                            lin2.setVisibility(View.VISIBLE);
                                            // 滚动到底部
                                            new Handler().postDelayed(() -> {

                                                // Scroll distance is content height minus viewport
                                                // height. For example, 1200px of content in an 800px
                                                // view scrolls by 400. A value of zero or less means
                                                // everything fits, so no scroll is done. The 300ms
                                                // delay lets lin2 be measured first.
                                                int scrollY = nestScrollView.getChildAt(0).getMeasuredHeight() - nestScrollView.getMeasuredHeight();
                                                if (scrollY > 0) {
                                                    nestScrollView.scrollTo(0, scrollY);
                                                }
                                            }, 300);
                                        }
                                        @Override
                                        public void onKeyboardHide() {
                                            // 键盘收起
                                            lin2.setVisibility(View.GONE);
                                        }
                                    });

                        }
                    }
                });
        return instance;
    }
}
