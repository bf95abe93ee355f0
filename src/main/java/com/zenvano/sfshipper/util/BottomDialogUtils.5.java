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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.RelatedDialogAdapter;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.beans.model.RelatedBean;
import com.zenvano.sfshipper.beans.model.bindContract;
import com.zenvano.sfshipper.util.http.RetrofitService;
import com.zenvano.sfshipper.util.view.CustomNestedScrollView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import unnamed.ShipperApi;

/**
 * Shared by every dialog this class builds, since the field is static. Each programmatic setText
 * that must not clear dependent fields is wrapped in false/true, so an exception between the two
 * would leave all watchers silenced.
 */
public class BottomDialogUtils {
    /**
     * setText 同样会触发 onTextChanged 事件
     * 用此标志控制 setText 时监听是否响应
     */
    static boolean listenForChanges = true;

    /**
     * Returns at once, before the list arrives. The dialog is shown later, only when the
     * first-level list is non-empty, so callers must not assume it is visible. An empty list
     * reports false through onIsRelated and never shows anything.
     */
    public static AlertDialog OrderRelated(@NonNull final Activity activity, bindContract rb, final OnDialogClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.BottomDialog).create();
        RetrofitService.getInstance()
                .createRs(ShipperApi.class)
                .getSupplies("1", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new XBaseObserver<XBaseBean<List<RelatedBean>>>(null, false) {
                    @Override
                    public void onError(String error) {
                        // A failed load is reported as "not related", the same as an empty list.
                        listener.onIsRelated(false);
                        ToastUtil.showToast(error);
                    }

                    @Override
                    public void onSuccess(XBaseBean<List<RelatedBean>> value) {
                        // Tells the caller whether any first-level entries exist before any view
                        // is built.
                        listener.onIsRelated(value.result.size() != 0);
                        if (value.result.size() > 0) {
                            View contentView = View.inflate(activity, R.layout.dialog_related, null);
                            RecyclerView rvqy = contentView.findViewById(R.id.r7_qyList_rv);
                            RecyclerView rvxm = contentView.findViewById(R.id.rv7_qyList_qyxm);
                            RecyclerView rvht = contentView.findViewById(R.id.rv7_qyList_qyht);

                            ImageView iv_close = contentView.findViewById(R.id.bar_img_close);
                            ImageView img_delete_qy = contentView.findViewById(R.id.img7_delete_qy);
                            ImageView img_delete_xm = contentView.findViewById(R.id.img7_delete_qyxm);
                            ImageView img_delete_ht = contentView.findViewById(R.id.img7_delete_qyht);
                            EditText ed_qy = contentView.findViewById(R.id.qy_name_edit);
                            EditText ed_xm = contentView.findViewById(R.id.qy_xm_edit);
                            EditText ed_ht = contentView.findViewById(R.id.qy_ht_edit);

                            TextView tv_qyid = contentView.findViewById(R.id.tv7_qyId);
                            TextView tv_xmid = contentView.findViewById(R.id.tv7_qyxmId);
                            TextView tv_htid = contentView.findViewById(R.id.tv7_qyhtId);
                            CustomNestedScrollView scrollview = contentView.findViewById(R.id.scrollview);
                            List<RelatedBean> qybean = new ArrayList<>();
                            List<RelatedBean> xmbean = new ArrayList<>();
                            List<RelatedBean> htbean = new ArrayList<>();
                            qybean.clear();
                            // Only the first-level list is filled up front. The second and third
                            // lists start empty and are loaded by typing once the parent id is
                            // known.
                            qybean.addAll(value.result);
                            BottomDialogUtils.setupRecyclerView(rvqy, activity);
                            BottomDialogUtils.setupRecyclerView(rvxm, activity);
                            BottomDialogUtils.setupRecyclerView(rvht, activity);
                            //配置recyclerView
                            RelatedDialogAdapter qyListAdapter = new RelatedDialogAdapter(R.layout.dialog_mainitem_related, qybean);
                            rvqy.setAdapter(qyListAdapter);
                            rvqy.setVisibility(View.GONE);
                            RelatedDialogAdapter xmListAdapter = new RelatedDialogAdapter(R.layout.dialog_mainitem_related, xmbean);
                            rvxm.setAdapter(xmListAdapter);
                            rvxm.setVisibility(View.GONE);

                            RelatedDialogAdapter htListAdapter = new RelatedDialogAdapter(R.layout.dialog_mainitem_related, htbean);
                            rvht.setAdapter(htListAdapter);
                            rvht.setVisibility(View.GONE);


                            BottomDialogUtils.setupEditText(dialog, ed_qy, img_delete_qy, rvqy, null, scrollview, true, qyListAdapter, null, qybean, "1");
                            BottomDialogUtils.setupEditText(dialog, ed_xm, img_delete_xm, rvxm, new Handler(), scrollview, false, xmListAdapter, tv_qyid, xmbean, "2");
                            BottomDialogUtils.setupEditText(dialog, ed_ht, img_delete_ht, rvht, new Handler(), scrollview, false, htListAdapter, tv_xmid, htbean, "3");

                            // Caps the first-level list at 200dp. Smaller lists get 40dp per row,
                            // so 3 entries give 120dp, while 6 entries would need 240dp and are
                            // capped. Size zero never gets here.
                            if (qybean.size() > 5)
                            {
                                ViewGroup.LayoutParams layoutParam = rvqy.getLayoutParams();
                                layoutParam.height =  DensityUtil.dip2px(activity,  200);
                                rvqy.setLayoutParams(layoutParam);
                            } else{
                                ViewGroup.LayoutParams layoutParam = rvqy.getLayoutParams();
                                layoutParam.height = DensityUtil.dip2px(activity, 40 * qybean.size());
                                rvqy.setLayoutParams(layoutParam);
                            }
                            ed_qy.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    // Typing in the first field invalidates everything below it.
                                    // Dependent names and ids are cleared, and both lower fields
                                    // are made unfocusable, so a project or contract can only be
                                    // entered after a company is picked from the list.
                                    if (listenForChanges) {
                                        ed_xm.setText("");
                                        ed_ht.setText("");
                                        tv_xmid.setText("");
                                        tv_htid.setText("");
                                        tv_qyid.setText("");
                                        ed_xm.setFocusable(false);
                                        ed_xm.setFocusableInTouchMode(false);
                                        ed_ht.setFocusable(false);
                                        ed_ht.setFocusableInTouchMode(false);
                                        BottomDialogUtils.handleApiCall("", qybean, qyListAdapter, rvqy, "1", ed_qy.getText().toString());
                                    }
                                    // The field being edited gets the light hint colour and the
                                    // fields below it get black, to mark which level is active.
                                    ed_qy.setHintTextColor(activity.getResources().getColor(R.color.color_text_lacklight));
                                    ed_xm.setHintTextColor(activity.getResources().getColor(R.color.color_text_black));
                                    ed_ht.setHintTextColor(activity.getResources().getColor(R.color.color_text_black));
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });
                            // Returning true swallows the keyboard action key, so it neither moves
                            // focus to the next field nor closes the keyboard.
                            ed_qy.setOnEditorActionListener((v, actionId, event) -> {
                                //消费键盘动作键，不做处理
                                return true;
                            });
                            ed_xm.setOnEditorActionListener((v, actionId, event) -> {
                                //消费键盘动作键，不做处理
                                return true;
                            });
                            ed_ht.setOnEditorActionListener((v, actionId, event) -> {
                                //消费键盘动作键，不做处理
                                return true;
                            });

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
                                        ed_ht.setFocusable(false);
                                        ed_ht.setFocusableInTouchMode(false);
                                        // The second level is only queried with a chosen
                                        // first-level id. Free text with no id sends no request.
                                        if (!tv_qyid.getText().toString().equals(""))
                                            BottomDialogUtils.handleApiCall(tv_qyid.getText().toString(), xmbean, xmListAdapter, rvxm, "2", ed_xm.getText().toString());
                                    }
                                    ed_xm.setHintTextColor(activity.getResources().getColor(R.color.color_text_lacklight));
                                    ed_ht.setHintTextColor(activity.getResources().getColor(R.color.color_text_black));
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                }
                            });
                            ed_ht.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    if (listenForChanges) {
                                        tv_htid.setText("");
                                        // Same rule one level down: contracts are looked up only
                                        // under a chosen project id.
                                        if (!tv_xmid.getText().toString().equals(""))
                                            BottomDialogUtils.handleApiCall(tv_xmid.getText().toString(), htbean, htListAdapter, rvht, "3", ed_ht.getText().toString());
                                    }
                                    ed_ht.setHintTextColor(activity.getResources().getColor(R.color.color_text_lacklight));
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });


                            TextView tv_closer = contentView.findViewById(R.id.rb7_qyList_closer);
                            //有旧数据时回显
                            if (rb != null && !rb.getProjectId().equals("")) {
                                // Watchers are muted so prefilling the upper field does not wipe
                                // the lower fields and ids set just after it.
                                listenForChanges = false;
                                ed_qy.setText(rb.getCompanyName());
                                ed_xm.setText(rb.getProjectName());
                                ed_ht.setText(rb.getContractName());
                                tv_qyid.setText(rb.getCompanyId());
                                tv_xmid.setText(rb.getProjectId());
                                tv_htid.setText(rb.getContractId());
                                ed_xm.setFocusable(true);
                                ed_xm.setFocusableInTouchMode(true);
                                ed_ht.setFocusable(true);
                                ed_ht.setFocusableInTouchMode(true);
                                listenForChanges = true;
                                // This label is also the mode flag. The click handler below
                                // compares against the other label, so the two literals must stay
                                // in step.
                                tv_closer.setText("重      置");
                                img_delete_qy.setBackgroundResource(R.drawable.clear_edittext);
                                img_delete_xm.setBackgroundResource(R.drawable.clear_edittext);
                                img_delete_ht.setBackgroundResource(R.drawable.clear_edittext);
                            } else {
                                tv_closer.setText("不选择并关闭");
                                ed_qy.setHintTextColor(activity.getResources().getColor(R.color.color_text_lacklight));
                                ed_xm.setHintTextColor(activity.getResources().getColor(R.color.color_text_black));
                                ed_ht.setHintTextColor(activity.getResources().getColor(R.color.color_text_black));
                                img_delete_qy.setBackgroundResource(R.drawable.clear_edittext);
                                img_delete_xm.setBackgroundResource(R.drawable.noclear_edittext);
                                img_delete_ht.setBackgroundResource(R.drawable.noclear_edittext);
                            }

                            tv_closer.setOnClickListener(v -> {
                                // In reset mode the button reports an empty bindContract but keeps
                                // the dialog open. Only the "close without choosing" mode
                                // dismisses.
                                if (!tv_closer.getText().toString().equals("不选择并关闭")) {
                                    listener.onRelatedBean(new bindContract());
                                    if (listenForChanges) {
                                        ed_qy.setText("");
                                        ed_xm.setText("");
                                        ed_ht.setText("");
                                        tv_xmid.setText("");
                                        tv_htid.setText("");
                                        tv_qyid.setText("");
                                        ed_xm.setFocusable(false);
                                        ed_xm.setFocusableInTouchMode(false);
                                        ed_ht.setFocusable(false);
                                        ed_ht.setFocusableInTouchMode(false);
                                    }
                                } else {
                                    dialog.dismiss();
                                    listener.onRelatedBean(new bindContract());
                                }
                            });
                            contentView.findViewById(R.id.bar_img_close).setOnClickListener(v -> {
                                dialog.dismiss();
                                if (listener != null) {
                                    listener.onNegative(dialog, v);
                                }
                            });
                            contentView.findViewById(R.id.ed_updata).setOnClickListener(v -> {
                                // All three ids must be filled, not just the names. Typed text
                                // that was never picked from a list leaves its id empty and blocks
                                // submit.
                                if (StringUtils.EtidIsNull(tv_qyid)) {
                                    ToastUtil.showToast("请检查合作企业");
                                } else if (StringUtils.EtidIsNull(tv_xmid)) {
                                    ToastUtil.showToast("请检查合作企业项目名称");
                                } else if (StringUtils.EtidIsNull(tv_htid)) {
                                    ToastUtil.showToast("请检查合作企业合同名称");
                                } else {
                                    // Ids come first, then names, in the argument order the
                                    // bindContract constructor takes.
                                    listener.onRelatedBean(
                                            new bindContract(
                                                    StringUtils.EtidToStr(tv_qyid),
                                                    StringUtils.EtidToStr(tv_xmid),
                                                    StringUtils.EtidToStr(tv_htid),
                                                    StringUtils.EtidToStr(ed_qy),
                                                    StringUtils.EtidToStr(ed_xm),
                                                    StringUtils.EtidToStr(ed_ht)));
                                    dialog.dismiss();
                                }
                            });
                            // The lower fields are unfocusable until their parent is picked, so a
                            // click on them is the only feedback point. It explains which parent
                            // value is missing or was typed without being picked.
                            View.OnClickListener l = v -> {
                                if (ed_qy.getText().toString().trim().equals("")) {
                                    ToastUtil.showToast("请选择项目合作企业");
                                } else if (tv_qyid.getText().toString().trim().equals("")) {
                                    ToastUtil.showToast("请检查,项目合作企业是否正确");
                                }
                            };
                            ed_xm.setOnClickListener(l);
                            ed_ht.setOnClickListener(v -> {
                                if (ed_xm.getText().toString().trim().equals("")) {
                                    ToastUtil.showToast("请选择合作企业项目名称");
                                } else if (tv_xmid.getText().toString().trim().equals("")) {
                                    ToastUtil.showToast("请检查,合作企业项目名称是否正确");
                                }
                            });

                            // Showing on a finishing activity would attach a window to a dead
                            // token. The isShowing check stops a second show of the same dialog.
                            if (!activity.isFinishing() && !dialog.isShowing()) {
                                dialog.show();
                                // Every window change below runs after show(). AlertDialog
                                // installs its own layout when first shown, so a content view set
                                // earlier would be replaced.
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.getWindow().setGravity(Gravity.BOTTOM);
                                dialog.getWindow()
                                        .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                //弹出键盘时调整布局大小
                                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                // AlertDialog sets this flag when no view can take focus at
                                // creation, which keeps the soft keyboard away. It is cleared so
                                // the EditTexts can bring up the keyboard.
                                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

                                //设置布局
                                dialog.getWindow().setContentView(contentView);

                                //设置弹出动画
                                dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
                                int w = DensityUtils.getScreenWidth(activity);
                                // The bar height is a fixed share of the screen width. A
                                // 1080px-wide screen gives 241px (1080 × 0.224 = 241.9,
                                // truncated).
                                int h = (int) (w * 0.224);

                                //动态设置顶部bar大小，宽度为屏幕宽度，高度为屏幕宽度的0.224
                                RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(w, h);
                                LinearLayout bar = contentView.findViewById(R.id.bar_7_related);
                                bar.setLayoutParams(relativeParams);
                                //关闭区域改变和里面buttom区域
                                RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) iv_close.getLayoutParams();
                                // The close icon sits 23% of the bar height from its top, so with
                                // h = 241 the top margin is 55px.
                                closeParams.setMargins(0, (int) (h * 0.23), DensityUtils.dp2px(activity, 20), 0);
                                iv_close.setLayoutParams(closeParams);
                                ViewGroup.LayoutParams btnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                ((ViewGroup.MarginLayoutParams) btnParams).setMargins(0, -(int) (h * 0.262), 0, 0);
                                contentView.findViewById(R.id.bt_enter_buttom).setLayoutParams(btnParams);

                                // adapter的条目点击事件

                                qyListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (inputManager != null)
                                        inputManager.hideSoftInputFromWindow(ed_qy.getWindowToken(), 0);
                                    // Picking the already-entered name keeps the existing project
                                    // and contract. Only a different company clears them.
                                    if (!qyListAdapter.getData().get(position).getName().equals(ed_qy.getText().toString()))
                                    {
                                        ed_xm.setText("");
                                        ed_ht.setText("");
                                        tv_xmid.setText("");
                                        tv_htid.setText("");
                                        // The id is set before the name, with watchers muted.
                                        // Otherwise the first-level watcher would clear the id
                                        // just chosen and fire a new query.
                                        listenForChanges = false;
                                        tv_qyid.setText(qyListAdapter.getData().get(position).getId());
                                        ed_qy.setText(qyListAdapter.getData().get(position).getName());
                                        listenForChanges = true;
                                        img_delete_ht.setBackgroundResource(R.drawable.noclear_edittext);
                                    }

                                    // Choosing a company is what unlocks the project field.
                                    ed_xm.setFocusable(true);
                                    ed_xm.setFocusableInTouchMode(true);
                                    ed_qy.clearFocus();
                                    rvqy.setVisibility(View.GONE);
                                    ed_xm.setHintTextColor(activity.getResources().getColor(R.color.color_text_lacklight));
                                    ed_ht.setHintTextColor(activity.getResources().getColor(R.color.color_text_black));
                                    img_delete_xm.setBackgroundResource(R.drawable.clear_edittext);
                                    img_delete_qy.setBackgroundResource(R.drawable.clear_edittext);
                                });

                                xmListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (inputManager != null)
                                        inputManager.hideSoftInputFromWindow(ed_xm.getWindowToken(), 0);
                                    // Re-picking the same project keeps the chosen contract. A
                                    // different one clears it.
                                    if (!xmListAdapter.getData().get(position).getName().equals(ed_xm.getText().toString()))
                                    {
                                        ed_ht.setText("");
                                        tv_htid.setText("");
                                        listenForChanges = false;
                                        ed_xm.setText(xmListAdapter.getData().get(position).getName());
                                        tv_xmid.setText(xmListAdapter.getData().get(position).getId());
                                        listenForChanges = true;
                                    }
                                    // Choosing a project is what unlocks the contract field.
                                    ed_ht.setFocusable(true);
                                    ed_ht.setFocusableInTouchMode(true);
                                    ed_xm.clearFocus();
                                    rvxm.setVisibility(View.GONE);
                                    ed_ht.setHintTextColor(activity.getResources().getColor(R.color.color_text_lacklight));
                                    img_delete_ht.setBackgroundResource(R.drawable.clear_edittext);
                                    img_delete_xm.setBackgroundResource(R.drawable.clear_edittext);
                                });
                                htListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                                    InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    if (inputManager != null)
                                        inputManager.hideSoftInputFromWindow(ed_ht.getWindowToken(), 0);
                                    ed_ht.clearFocus();
                                    rvht.setVisibility(View.GONE);
                                    // The contract is the last level, so no change check is
                                    // needed. Muting only stops its watcher from clearing the id
                                    // being set.
                                    listenForChanges = false;
                                    tv_htid.setText(htListAdapter.getData().get(position).getId());
                                    ed_ht.setText(htListAdapter.getData().get(position).getName());
                                    listenForChanges = true;
                                    img_delete_ht.setBackgroundResource(R.drawable.clear_edittext);

                                });
                            }
                        }
                    }
                });
        return dialog;
    }

}
