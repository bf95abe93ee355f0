package com.zenvano.sfshipper.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.contrarywind.view.WheelView;
import com.donkingliang.pickerview.builder.TimePickerBuilder;
import com.donkingliang.pickerview.listener.CustomListener;
import com.donkingliang.pickerview.listener.OnTimeSelectChangeListener;
import com.donkingliang.pickerview.view.TimePickerView;
import com.zenvano.sfshipper.adapter.GoodsInfoAdapter;
import com.zenvano.sfshipper.adapter.GoodsNameAdapter;
import com.zenvano.sfshipper.adapter.RelatedDialogAdapter;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.beans.model.GoodsInfo;
import com.zenvano.sfshipper.beans.model.GoodsInfoResp;
import com.zenvano.sfshipper.beans.model.GoodsName;
import com.zenvano.sfshipper.beans.model.RelatedBean;
import com.zenvano.sfshipper.beans.response.InvoiceMsg;
import com.zenvano.sfshipper.util.http.RetrofitService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import unnamed.ShipperApi;

/**
 * Static helpers that build bottom-anchored dialogs and date pickers. The pickers and goods-search
 * state are held in static fields.
 */
public class BottomDialogUtils {
    static TimePickerView pvCustomLunar1;
    static TimePickerView pvCustomLunar2;
    /**
     * These fields are static, so they outlive a single dialog. Each goodsInfoDialog call and each
     * search edit overwrites them for every caller.
     */
    private static GoodsInfo selected;
    private static String goodsName = "";
    /**
     * -1 means the goods-name grid is showing and 1 means the search results list is showing. Set
     * only by goodsInfoDialog and its text watcher.
     */
    private static int selectPager = -1;//搜索和列表
    /**
     * 钱包充值
     *
     */

    public static AlertDialog WalletRecharge(@NonNull Activity activity, InvoiceMsg msg) {
        AlertDialog dialog = new AlertDialog.Builder(activity, 2131820762).create();

        View view = View.inflate(activity, 2131427678, null);
        // A finishing activity cannot show a dialog. In that case the dialog is returned unshown
        // and with no views or listeners wired.
        if (!activity.isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);//点击外部时消失
            dialog.setCancelable(true);//按返回键时消失
            // show() installs the alert's own layout, which would replace a view set before it.
            dialog.getWindow().setContentView(view);//必须在show之后

            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(2131821244);
            //让dialog 类似全屏的效果
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            //解决dialog内部edittext无法唤醒键盘的问题
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            TextView tvPayeeName = view.findViewById(2131232139);
            TextView tvNeCardNbsp = view.findViewById(2131232144);
            TextView tvBankName = view.findViewById(2131231985);
            TextView tvCompanyName = view.findViewById(2131231982);

            String payee_name = msg.payee_name;
            String ne_card = msg.ne_card;
            String ne_card_nbsp = msg.ne_card_nbsp;
            String bank_name = msg.bank_name;
            String company_name = msg.company_name;

            tvPayeeName.setText(payee_name);
            // The display uses ne_card_nbsp, while the card-number click passes ne_card.
            tvNeCardNbsp.setText(ne_card_nbsp);
            tvBankName.setText(bank_name);
            tvCompanyName.setText(Html.fromHtml("<font color=\"#222222\">仅支持</font>" + "<font color=\"#DB0303\">\"" +
                    company_name + "\"" + "</font><font color=\"#222222\">" + "对公账户对此打款" + "</font>"));

            view.findViewById(2131232021).setOnClickListener(v -> onPayeeNameClick(activity, payee_name, v));

            view.findViewById(2131232022).setOnClickListener(v -> onCardNumberClick(activity, ne_card, v));

            tvBankName.setOnClickListener(v -> onBankNameClick(activity, bank_name, v));

            view.findViewById(2131232061).setOnClickListener(v -> onWalletRechargeConfirmClick(dialog, v));

            view.findViewById(2131231167).setOnClickListener(v -> onWalletRechargeCloseClick(dialog, v));
        }

        return dialog;
    }

    /**
     * 发件人收件人弹窗
     *
     */
    public static AlertDialog adderName(@NonNull Activity activity, TextView nameTv, TextView phoneTv, int type, OnDialogClickListener listener) {
        // Builds a bottom sheet to edit a contact's name and phone, prefilled from nameTv and
        // phoneTv.
        AlertDialog dialog = new AlertDialog.Builder(activity, 2131820762).create();

        // 1发件人 2收件人
        View view = View.inflate(activity, 2131427653, null);
        if (!activity.isFinishing()) {
            dialog.show();
            // This sheet cannot be dismissed by touching outside or pressing back. Only its own
            // buttons close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            //让dialog 类似全屏的效果
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //解决dialog内部edittext无法唤醒键盘的问题
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setContentView(view);//必须在show之后
            dialog.getWindow().setWindowAnimations(2131821244);

            EditText etName = view.findViewById(2131231045);
            EditText etPhone = view.findViewById(2131231046);
            TextView tvConfirm = view.findViewById(2131232061);
            TextView tvTitle = view.findViewById(R.id.title);
            ImageView ivClose = view.findViewById(2131231167);

            etName.setText(nameTv.getText().toString().trim());
            etPhone.setText(phoneTv.getText().toString().trim());
            XUtil.openSoftKeyboard(etName);

            String role = "";
            // Any type other than 1 or 2 leaves role empty, so emptyTip becomes just "请输入" and the
            // title and hints stay as in the layout.
            switch (type) {
                case 1:
                    role = "发货人";
                    tvTitle.setText("填写发货联系人");
                    etName.setHint("输入发货人姓名");
                    etPhone.setHint("输入发货人手机号");
                    break;
                case 2:
                    role = "收货人";
                    tvTitle.setText("填写收货联系人");
                    etName.setHint("输入收货人姓名");
                    etPhone.setHint("输入收货人手机号");
                    break;
            }
            String emptyTip = "请输入" + role;

            tvConfirm.setOnClickListener(v -> onAdderNameConfirmClick(etName, etPhone, activity, dialog, listener, emptyTip, v));

            ivClose.setOnClickListener(v -> onAdderNameCloseClick(dialog, v));
        }
        return dialog;
    }

    /**
     * 货品信息
     * 自定义输入、货品库、搜索实时交互、取值
     */
    public static AlertDialog goodsInfoDialog(@NonNull Activity activity, List<GoodsName> goodsNameList, GoodsInfo item, OnDialogClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, 2131820762).create();
        View view = View.inflate(activity, 2131427457, null);
        if (!activity.isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);//点击外部时消失
            dialog.setCancelable(true);//按返回键时消失
            dialog.getWindow().setContentView(view);//必须在show之后

            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(2131821244);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

            WindowManager m = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
            // The height is 60% of the display height, truncated. For example, a 2000 px tall
            // display gives 1200 px. Width takes the full display width.
            p.height = (int) (d.getHeight() * 0.6);   //高度设置为屏幕的0.6
            p.width = d.getWidth();    //宽度设置为屏幕
            p.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(p);     //设置生效

            Button tvSure = view.findViewById(2131230916);
            ImageView ivClose = view.findViewById(2131231186);
            com.zenvano.sfshipper.util.view.ClearEditText etSearch = view.findViewById(2131231086);
            LinearLayout llGoodsName = view.findViewById(2131231497);
            RecyclerView recyclerView = view.findViewById(2131231810);
            RecyclerView recyclerView2 = view.findViewById(2131231809);
            List<String> mList = new ArrayList<>();
            List<GoodsInfo> newlist = new ArrayList<>();
            List<GoodsInfo> detailList = new ArrayList<>();

            ((SimpleItemAnimator) recyclerView2.getItemAnimator()).setSupportsChangeAnimations(false);
            recyclerView2.setLayoutManager(new LinearLayoutManager(activity));
            GoodsInfoAdapter adapter2 = new GoodsInfoAdapter(2131427561, newlist);
            recyclerView2.setAdapter(adapter2);
            adapter2.setOnItemChildClickListener((adapter1, view1, position) ->
                    onGoodsInfoItemClick(newlist, detailList, adapter2, adapter1, view1, position));

            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            // Goods names are laid out three per row.
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
            BaseQuickAdapter adapter = new GoodsNameAdapter(2131427544, goodsNameList);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener((adapter1, view1, position) ->
                    onGoodsNameItemClick(etSearch, goodsNameList, adapter1, view1, position));

            if (item != null && !StringUtils.isNullString(item.getName())) {
                selectPager = 1;
                goodsName = item.getName();

                // The watcher is attached below this call, so this setText does not reach
                // onTextChanged. Only the explicit getData here runs the search and selected is
                // left as it was. Attaching the watcher first would search twice and overwrite
                // selected.
                etSearch.setText(goodsName);
                getData(goodsName, adapter2, newlist);
                llGoodsName.setVisibility(View.GONE);
                recyclerView2.setVisibility(View.VISIBLE);
            } else {
                selectPager = -1;
                llGoodsName.setVisibility(View.VISIBLE);
                recyclerView2.setVisibility(View.GONE);
            }

            etSearch.setCompoundDrawablesWithIntrinsicBounds(activity.getDrawable(2131165799), null, null, null);

            etSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        selectPager = 1;
                        llGoodsName.setVisibility(View.GONE);
                        recyclerView2.setVisibility(View.VISIBLE);

                        goodsName = s.toString().trim();
                        // Every non-empty edit starts a new search request for the trimmed text.
                        getData(goodsName, adapter2, newlist);
                        // Each non-empty edit rebuilds selected from the typed text with "-1" ids
                        // and zero numeric values. It stands for a free-typed goods name until
                        // replaced.
                        selected = new GoodsInfo("-1", etSearch.getText().toString().trim(), 0.0, 0.0, 0.0, "-1", etSearch.getText().toString().trim());
                    } else {
                        // Empty text returns to the name grid and empties the result list at once,
                        // without a request.
                        selectPager = -1;
                        llGoodsName.setVisibility(View.VISIBLE);
                        recyclerView2.setVisibility(View.GONE);
                        newlist.clear();
                        adapter2.notifyDataSetChanged();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            tvSure.setOnClickListener(v -> onGoodsInfoConfirmClick(mList, etSearch, llGoodsName, recyclerView2,
                    adapter2, newlist, dialog, listener, v));

            ivClose.setOnClickListener(v -> onGoodsInfoCloseClick(dialog, v));
        }
        return dialog;
    }

    private static void getData(String goodsName, GoodsInfoAdapter adapter, List<GoodsInfo> newlist) {
        RetrofitService.getInstance()
                .createRs(ShipperApi.class)
                .searchGoods(goodsName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new XBaseObserver<XBaseBean<GoodsInfoResp>>(null, false) {
                    @Override
                    public void onSuccess(XBaseBean<GoodsInfoResp> data) {
                        // The shared list is emptied before refilling, so results never accumulate
                        // across searches.
                        newlist.clear();
                        if (data.result.getTotal() > 0) {
                            newlist.addAll(data.result.getList());
                            adapter.setNewData(newlist);
                        } else {
                            // With no hits, the adapter gets the list just cleared and shows an
                            // empty result.
                            adapter.replaceData(newlist);
                        }
                    }

                    // Errors are ignored, so the list keeps the results of the previous successful
                    // search.
                    @Override
                    public void onError(String message) {

                    }
                });
    }

    private static void handleApiCall(String className, List<RelatedBean> dataList, RelatedDialogAdapter adapter, RecyclerView rcy, String key,
                                      String cityId) {
        // Delegates with null for the last two arguments.
        handleApiCall(className, dataList, adapter, rcy, key, cityId, null, null);
    }

    /**
     * 计划取件时间
     */
    static void initPlanLoadDatePicker1(Context context, TextView tvTime) {
        tvTime.setOnClickListener(v -> onPlanLoadDate1Click(v));
        String planTime = tvTime.getText().toString();
        // 控制时间范围
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        SimpleDateFormat sdfIn = new SimpleDateFormat("yyyy-MM-dd");
        if (planTime != null && !planTime.isEmpty()) {
            try {
                // If the text does not match yyyy-MM-dd, the exception is only printed and the
                // picker opens on the current date. The same happens for empty text.
                selectedDate.setTime(sdfIn.parse(planTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        Calendar endDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Month 0 is January. Selectable dates run from 2019-01-01 up to today, so future dates
        // cannot be chosen.
        startDate.set(2019, 0, 1);
        //时间选择器 ，自定义布局
        pvCustomLunar1 = new TimePickerBuilder(context, new com.donkingliang.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText("" + CalendarUtil.getDataTime(date));
            }
        }).setTimeSelectChangeListener(date -> onPlanLoadDate1Changed(date))
                .setDate(selectedDate)   //设置当前日期tvTime.getText().toString(),设置当前时间
                .setRangDate(startDate, endDate)//设置日期范围
                .setLayoutRes(2131427658, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // An empty listener makes this view clickable, so taps on it are consumed
                        // and do not reach the views behind it.
                        v.findViewById(2131231010).setOnClickListener(v1 -> {
                        });
                        final TextView tvSubmit = (TextView) v.findViewById(2131232061);
                        ImageView ivClose = (ImageView) v.findViewById(2131231186);

                        tvSubmit.setOnClickListener(v2 -> {
                            // The field is read when the button is clicked, not when the lambda is
                            // created. So it refers to the picker built by the most recent call,
                            // even though the builder result is not assigned yet here.
                            pvCustomLunar1.returnData();
                            pvCustomLunar1.dismiss();
                        });
                        ivClose.setOnClickListener(v2 -> {
                            pvCustomLunar1.dismiss();
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#E8EEFF"))//分割线颜色
                .setContentTextSize(16) //文字字体大小
                .setLabel("", "", "", "", "", "")
                .isAlphaGradient(true)
                .setTextColorOut(Color.parseColor("#222222"))//未选中item文字颜色
                .setTextColorCenter(Color.parseColor("#0F30B9"))//选中item文字颜色
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(false)
                .isAlphaGradient(true)
                .setDividerType(WheelView.DividerType.MATCH)
                .isDialog(true)//是否显示为对话框样式
                .build();

        Dialog mDialog = pvCustomLunar1.getDialog();
        // getDialog is only used because isDialog(true) was set. The container is stretched to
        // full width at the bottom, and the transparent window background lets the layout's own
        // background show.
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomLunar1.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setWindowAnimations(2131820781);//修改动画样式
            dialogWindow.setDimAmount(0.55f);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }

    /**
     * 计划取件终止时间
     */
    static void initPlanLoadDatePicker2(Context context, TextView tvTime) {
        tvTime.setOnClickListener(v -> onPlanLoadDate2Click(v));
        String planTime = tvTime.getText().toString();
        // 控制时间范围
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        SimpleDateFormat sdfIn = new SimpleDateFormat("yyyy-MM-dd");
        if (planTime != null && !planTime.isEmpty()) {
            try {
                selectedDate.setTime(sdfIn.parse(planTime));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        Calendar endDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        startDate.set(2019, 0, 1);
        //时间选择器 ，自定义布局
        pvCustomLunar2 = new TimePickerBuilder(context, new com.donkingliang.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tvTime.setText("" + CalendarUtil.getDataTime(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setDate(selectedDate)   //设置当前日期tvTime.getText().toString(),设置当前时间
                .setRangDate(startDate, endDate)//设置日期范围
                .setLayoutRes(2131427658, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(2131231010).setOnClickListener(v1 -> {
                        });
                        TextView tv_title = (TextView) v.findViewById(2131232310);

                        tv_title.setText("终止时间");

                        final TextView tvSubmit = (TextView) v.findViewById(2131232061);

                        ImageView ivClose = (ImageView) v.findViewById(2131231186);

                        tvSubmit.setOnClickListener(v2 -> {
                            pvCustomLunar2.returnData();
                            pvCustomLunar2.dismiss();
                        });
                        ivClose.setOnClickListener(v2 -> {
                            pvCustomLunar2.dismiss();
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#E8EEFF"))//分割线颜色
                .setContentTextSize(16) //文字字体大小
                .setLabel("", "", "", "", "", "")
                .isAlphaGradient(true)
                .setTextColorOut(Color.parseColor("#222222"))//未选中item文字颜色
                .setTextColorCenter(Color.parseColor("#0F30B9"))//选中item文字颜色
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.5f)
                .setOutSideCancelable(false)
                .isAlphaGradient(true)
                .setDividerType(WheelView.DividerType.MATCH)
                .isDialog(true)//是否显示为对话框样式
                .build();
        Dialog mDialog = pvCustomLunar2.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomLunar2.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            dialogWindow.setWindowAnimations(2131820781);//修改动画样式
            dialogWindow.setDimAmount(0.55f);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }

    // 关闭AI地址弹窗
    private static void onAiAddressDialogCloseClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }
}
