package com.zenvano.sfshipper.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.CarTypeListAdapter;
import com.zenvano.sfshipper.adapter.OrderWorkerAdapter;
import com.zenvano.sfshipper.adapter.UpDatePricePopListAdapter;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.beans.model.VehicleResp;
import com.zenvano.sfshipper.beans.model.WorkListBean;
import com.zenvano.sfshipper.beans.model.popupList;
import com.zenvano.sfshipper.beans.response.Goods;
import com.zenvano.sfshipper.util.http.RetrofitService;
import com.zenvano.sfshipper.util.sortlist.ClearEditText;
import com.zenvano.sfshipper.util.view.ItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import unnamed.ShipperApi;

public class BottomDialogUtils {
    /**
     * 卸货码
     */
    public static AlertDialog OrderSms(@NonNull Activity mContext, String uuId, final OnDialogClickListener listener) {
        // The dialog is returned at once, before the request completes. It stays empty and unshown
        // until onSuccess fills it. On error only a toast appears and the dialog is never shown.
        AlertDialog dialog = new AlertDialog.Builder(mContext,R.style.ActionSheetDialogStyle).create();
        RetrofitService.getInstance().createRs(ShipperApi.class).getUnloadingCode(uuId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new XBaseObserver<XBaseBean>(null,false) {
            @Override
            public void onError(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(XBaseBean tbaseBean) {
                // The response arrives asynchronously, after the Activity may have begun
                // finishing. Showing a dialog on a finishing window can fail, so nothing is shown
                // in that case.
                if (!mContext.isFinishing()){
                    final View layout = View.inflate(mContext, R.layout.item_dialog_order_sms_layout, null);
                    // show() has to come before getWindow().setContentView(): the first show()
                    // runs AlertDialog's own setup, which installs its built-in layout and would
                    // replace a content view set earlier. The dialogs below follow the same order.
                    dialog.show();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.getWindow().setDimAmount(0.5f);
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    // AlertDialog can set FLAG_ALT_FOCUSABLE_IM, which keeps the soft keyboard
                    // away from its window. It is cleared so inputs in the custom layout can
                    // receive text.
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    dialog.getWindow().setContentView(layout);
                    TextView tv_1 = layout.findViewById(R.id.textView38);
                    TextView tv_2 = layout.findViewById(R.id.textView39);
                    TextView tv_3 = layout.findViewById(R.id.textView40);
                    TextView tv_4 = layout.findViewById(R.id.textView41);
                    layout.findViewById(R.id.imageView40).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    String result = tbaseBean.result.toString();
                    View bt_copy = layout.findViewById(R.id.bt_copy);
                    bt_copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty code is not copied, but the dialog closes either way.
                            if (!StringUtils.isNullString(result)){
                                StringUtils.copyText(mContext,result);
                            }
                            dialog.dismiss();
                        }
                    });
                    // The four boxes are filled only for a code of exactly four characters. Any
                    // other length leaves them blank, while the copy button still copies the whole
                    // string.
                    if (result.length() == 4){
                        tv_1.setText(String.valueOf(result.charAt(0)));
                        tv_2.setText(String.valueOf(result.charAt(1)));
                        tv_3.setText(String.valueOf(result.charAt(2)));
                        tv_4.setText(String.valueOf(result.charAt(3)));
                    }
                }
            }
        });
     return dialog;
    }
    /**
     * 货主端关联装卸工弹框
     */
    public static AlertDialog Order_WorkerDialog(@NonNull Activity context, final List<WorkListBean> datas, List<WorkListBean> selectBeanList, final OnDialogClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context,R.style.ActionSheetDialogStyle).create();
        View mDialogView = View.inflate(context, R.layout.item_order_worker_list_dialog, null);
        if (!context.isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setContentView(mDialogView);
            // The LayoutParams exist only because the view is now attached to the window. The view
            // was inflated with a null parent, so before setContentView this would return null.
            ViewGroup.LayoutParams layoutParams = mDialogView.getLayoutParams();
            layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
            mDialogView.setLayoutParams(layoutParams);
            final RecyclerView rvList = mDialogView.findViewById(R.id.rv_dialog_datalist);
            View imageView18 = mDialogView.findViewById(R.id.imageView15);

            imageView18.setOnClickListener(v -> onWorkerDialogClose(dialog, v));
            rvList.setLayoutManager(new LinearLayoutManager(context));//布局
            rvList.setNestedScrollingEnabled(false);
            ItemDecoration divider = new ItemDecoration(context, 1, false);
            divider.setDrawable(ContextCompat.getDrawable(context, R.color.shape_f5f5f5));
            rvList.addItemDecoration(divider);
            OrderWorkerAdapter adapter = new OrderWorkerAdapter(R.layout.item_order_worker_list, datas);
            adapter.setSelectedBeans(selectBeanList);
            rvList.setAdapter(adapter);//rv设置适配器
            adapter.setOnItemChildClickListener((adapter1, view, position) -> onWorkerItemChildClick(adapter, adapter1, view, position));
            //超过10条时限制列表高度
            rvList.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener is removed before anything else. setLayoutParams further down
                    // causes another layout pass, which would run this again on every pass.
                    rvList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    View itemView = rvList.getChildAt(0);
                    // With an empty list there is no child to measure, so the list keeps its
                    // layout height.
                    if (itemView == null) {
                        return;
                    }
                    int item = DensityUtils.dip2px(context, 0);//item之间的间距
                    // This assumes every row is as tall as the first one. With 48px rows the list
                    // is capped at 480px, plus 20dp of padding. The gap between items is 0dp, so
                    // it adds nothing.
                    int height = (itemView.getHeight()+item) * 10;//展示10行数据
                    ViewGroup.LayoutParams params = rvList.getLayoutParams();
                    // The height is capped only when there are more than 10 entries. With 10 or
                    // fewer the list wraps its content.
                    if (datas.size() > 10) {
                        params.height = height+DensityUtils.dip2px(context, 20);//height为10条的高度 20padding
                    } else {
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    rvList.setLayoutParams(params);
                }
            });
            mDialogView.findViewById(R.id.imageView16).setOnClickListener(view -> onWorkerResetClick(adapter, view));
            mDialogView.findViewById(R.id.bt_copy).setOnClickListener(v -> onWorkerConfirmClick(adapter, listener, dialog, v));
        }
        return null;
    }
    /**
     * 选择支付方式类型弹框
     */
    public static AlertDialog PayName(@NonNull Activity context,TextView payName, boolean fscashbox,String title0,String title1,boolean feeisother, final OnDialogClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context,R.style.ActionSheetDialogStyle).create();
        View mDialogView = View.inflate(context, R.layout.item_order_add_pay_dialog, null);
        if (!context.isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setContentView(mDialogView);
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            //支付方式
            TextView bt_paybut = mDialogView.findViewById(R.id.bt_copy);
            //标题
            TextView tv_title = mDialogView.findViewById(R.id.tv_title);
            //子标题
            TextView tv_title2 = mDialogView.findViewById(R.id.tv_title2);
            tv_title.setText(title0);
            tv_title2.setText(title1);
            RelativeLayout rl_chuanghuzhinan = mDialogView.findViewById(R.id.rl_chuanghuzhinan);
            ImageView imgClose = mDialogView.findViewById(R.id.imageView15);
            RadioButton rb_shou = mDialogView.findViewById(R.id.rb_shou);
            RadioButton rb_fa = mDialogView.findViewById(R.id.rb_fa);
            CheckBox cbpay = mDialogView.findViewById(R.id.cb_pay);
            // The listener is attached before setChecked(fscashbox), so a true starting value
            // already goes through onPayCheckedChanged. A false value changes nothing and leaves
            // the layout's default state.
            cbpay.setOnCheckedChangeListener((buttonView, isChecked) -> onPayCheckedChanged(rl_chuanghuzhinan, buttonView, isChecked));
            cbpay.setChecked(fscashbox);
            // The choice is preselected by comparing the caller's displayed text with the two
            // string resources. Any other text leaves both options unchecked.
            if (payName.getText().toString().equals(context.getString(R.string.pay_shou))){
                rb_shou.setChecked(true);
            }else if (payName.getText().toString().equals(context.getString(R.string.pay_fa))){
                rb_fa.setChecked(true);
            }
            // feeisother overrides fscashbox: the box is forced on and locked.
            if (feeisother){
                cbpay.setChecked(feeisother);
                cbpay.setEnabled(false);
            }
            bt_paybut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the same resource text that was matched above. With
                    // neither option chosen, the dialog stays open and shows a toast. It is not
                    // cancelable, so only this button or the close icon dismisses it.
                    if (rb_shou.isChecked()){
                        listener.onPositive(context.getString(R.string.pay_shou),cbpay.isChecked());
                        dialog.dismiss();
                    }else if (rb_fa.isChecked()){
                        listener.onPositive(context.getString(R.string.pay_fa),cbpay.isChecked());
                        dialog.dismiss();
                    }else {
                        ToastUtil.showToast("请选择付款方式");
                    }
                }
            });
            imgClose.setOnClickListener(v -> onPayDialogClose(dialog, v));
        }
        return dialog;
    }
        /**
         * 查询装卸工弹框
         */
        public static AlertDialog QueryName(@NonNull Activity context, final OnDialogClickListener listener){
            AlertDialog dialog = new AlertDialog.Builder(context,R.style.ActionSheetDialogStyle).create();
            View mDialogView = View.inflate(context, R.layout.dialog_search_works_name, null);
            if (!context.isFinishing()) {
                dialog.show();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                dialog.getWindow().setContentView(mDialogView);
                dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
                ImageView img_close = mDialogView.findViewById(R.id.imageView15);
                TextView bt_search = mDialogView.findViewById(R.id.tv_dock_search);
                TextView tv_hint = mDialogView.findViewById(R.id.tv_hint);
                ClearEditText et_name = mDialogView.findViewById(R.id.ct_search_dock);
                RecyclerView rv = mDialogView.findViewById(R.id.rv_search);
                rv.setLayoutManager(new LinearLayoutManager(context));//布局
                //键盘弹起
                XUtil.openSoftKeyboard(et_name);
                bt_search.setOnClickListener(v -> onQuerySearchClick(et_name, tv_hint, rv, dialog, v));
                img_close.setOnClickListener(v -> onQueryDialogClose(dialog, v));
            }
            return dialog;
        }

    /**
     * 选择车型发布的时候
     */
    public static void SelectBlue(Activity mContext,LinearLayout linearLayout,ImageView imageView){
        // SelectBlue and SelectGray change the same two backgrounds, so a row switches between
        // selected and unselected by calling one or the other.
        imageView.setBackground(mContext.getResources().getDrawable(R.drawable.selected_bg));
        linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.selected_shape));
    }

    public static void SelectGray(Activity mContext,LinearLayout linearLayout,ImageView imageView){
        imageView.setBackground(mContext.getResources().getDrawable(R.drawable.noselected_bg));
        linearLayout.setBackground(mContext.getResources().getDrawable(R.drawable.noselected_shape));
    }
    /**
     * 填写重要事项
     */
    public static AlertDialog ShippingNotes(@NonNull Activity context, int carType, int chenbao, String maxinsureDeclaredValue, String goodIntro, List<Goods.Bean> hangList, List<Goods.Bean> accessoryList,List<Goods.Bean> carLengthList,List<Goods.Bean> tcarGooseneckTypeList,List<Goods.Bean> otherList,VehicleResp bean, final OnDialogClickListener listener) {
        Display defaultDisplay;
        AlertDialog dialog = new AlertDialog.Builder(context,R.style.ActionSheetDialogStyle).create();
        View mDialogView = View.inflate(context, R.layout.dialog_uphuo_layout, null);
        if (!context.isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            dialog.getWindow().setContentView(mDialogView);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            defaultDisplay = windowManager.getDefaultDisplay();
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Example: on a 2000px-tall display the dialog is 1800px tall and spans the full
            // width. The attributes are applied after show(), once the window exists.
            lp.height = (int) (defaultDisplay.getHeight() * 0.9);//设置Dialog高度为屏幕的 0.9
            lp.width = defaultDisplay.getWidth();//宽度设置为屏幕
            lp.gravity = Gravity.BOTTOM;
            dialog.getWindow().setAttributes(lp);
            RecyclerView rv_haoche = mDialogView.findViewById(R.id.rv_haoche);
            RecyclerView rv_cheliang = mDialogView.findViewById(R.id.rv_cheliang);
            RecyclerView rv_gualuche = mDialogView.findViewById(R.id.rv_gualuche);
            DeplayInputCharacterLenghtEditText et_baojia = mDialogView.findViewById(R.id.et_baojia);
            DeplayInputCharacterLenghtEditText et_email = mDialogView.findViewById(R.id.et_email);
            RecyclerView rv_fujia = mDialogView.findViewById(R.id.rv_fujia);
            RecyclerView rv_lulu = mDialogView.findViewById(R.id.rv_lulu);
            CheckBox cb_chenbao = mDialogView.findViewById(R.id.cb_ischenbao);
            RadioButton rb_vehicleNumber = mDialogView.findViewById(R.id.rb_del);
            RadioButton rb_meili = mDialogView.findViewById(R.id.rb_meili);
            Button bt_commit = mDialogView.findViewById(R.id.bt_commit);
            rv_haoche.setHasFixedSize(true);
            rv_haoche.setNestedScrollingEnabled(false);
            //设置网格布局
            rv_haoche.setLayoutManager(new GridLayoutManager(context, 4));
            CarTypeListAdapter hcAdapter = new CarTypeListAdapter(R.layout.item_cartype_list, bean.getTcarHangTypeList());
            rv_haoche.setAdapter(hcAdapter);

            rv_cheliang.setHasFixedSize(true);
            rv_cheliang.setNestedScrollingEnabled(false);
            //设置网格布局
            rv_cheliang.setLayoutManager(new GridLayoutManager(context, 4));
            CarTypeListAdapter clAdapter = new CarTypeListAdapter(R.layout.item_cartype_list, bean.getTcarLengthList());
            rv_cheliang.setAdapter(clAdapter);
            rv_gualuche.setHasFixedSize(true);
            rv_gualuche.setNestedScrollingEnabled(false);
            //设置网格布局
            rv_gualuche.setLayoutManager(new GridLayoutManager(context, 4));
            CarTypeListAdapter glAdapter = new CarTypeListAdapter(R.layout.item_cartype_list, bean.getTcarGooseneckTypeList());
            rv_gualuche.setAdapter(glAdapter);
            rv_fujia.setHasFixedSize(true);
            rv_fujia.setNestedScrollingEnabled(false);
            //设置网格布局
            rv_fujia.setLayoutManager(new GridLayoutManager(context, 4));
            CarTypeListAdapter fjAdapter = new CarTypeListAdapter(R.layout.item_cartype_list, bean.getTcarAccessoryList());
            rv_fujia.setAdapter(fjAdapter);
            rv_lulu.setHasFixedSize(true);
            rv_lulu.setNestedScrollingEnabled(false);
            //设置网格布局
            rv_lulu.setLayoutManager(new GridLayoutManager(context, 4));
            CarTypeListAdapter qrAdapter = new CarTypeListAdapter(R.layout.item_cartype_list, bean.getRoadConditionList());
            rv_lulu.setAdapter(qrAdapter);
            // These are new lists filled from the caller's selections. Adding or removing items
            // here leaves the caller's lists unchanged, and only onShippingNotesCommit receives
            // the edited copies.
            ArrayList<Goods.Bean> haocheList = new ArrayList<>();
            ArrayList<Goods.Bean> fujiaList = new ArrayList<>();
            ArrayList<Goods.Bean> cheliangList = new ArrayList<>();
            ArrayList<Goods.Bean> gualucheList = new ArrayList<>();
            ArrayList<Goods.Bean> luluList = new ArrayList<>();
            // carType 1 and 2 map to the two radio buttons. Any other value leaves both unchecked.
            if (carType == 1){
                rb_vehicleNumber.setChecked(true);
            }else if (carType == 2){
                rb_meili.setChecked(true);
            }
            // chenbao 2 means checked and 1 means unchecked. Other values keep the layout's
            // default.
            if (chenbao == 2){
                cb_chenbao.setChecked(true);
            }else if (chenbao == 1){
                cb_chenbao.setChecked(false);
            }
            // The texts are set even when the fields are hidden below, so a stored value is still
            // there if a handler shows the field again.
            et_baojia.setText(maxinsureDeclaredValue);
            et_email.setText(goodIntro);
            // Each field's visibility follows ShipperUtils.contains on the matching preselected
            // list. The field is also passed to that list's item handler.
            et_baojia.setVisibility(ShipperUtils.contains(hangList) ? View.VISIBLE : View.GONE);
            et_email.setVisibility(ShipperUtils.contains(accessoryList) ? View.VISIBLE : View.GONE);
            // setType gives each adapter its preselected items, and the matching copy starts from
            // the same list.
            fjAdapter.setType(accessoryList);
            fujiaList.addAll(accessoryList);
            hcAdapter.setType(hangList);
            haocheList.addAll(hangList);
            clAdapter.setType(carLengthList);
            cheliangList.addAll(carLengthList);
            glAdapter.setType(tcarGooseneckTypeList);
            gualucheList.addAll(tcarGooseneckTypeList);
            qrAdapter.setType(otherList);
            luluList.addAll(otherList);
            clAdapter.setOnItemChildClickListener((adapter, view, position) -> onCarLengthItemClick(cheliangList, bean, adapter, view, position));
            glAdapter.setOnItemChildClickListener((adapter, view, position) -> onGooseneckTypeItemClick(gualucheList, bean, adapter, view, position));
            qrAdapter.setOnItemChildClickListener((adapter, view, position) -> onRoadConditionItemClick(luluList, bean, adapter, view, position));
            hcAdapter.setOnItemChildClickListener((adapter, view, position) -> onHangTypeItemClick(haocheList, bean, et_baojia, adapter, view, position));
            fjAdapter.setOnItemChildClickListener((adapter, view, position) -> onAccessoryItemClick(fujiaList, bean, et_email, adapter, view, position));
            bt_commit.setOnClickListener(v -> onShippingNotesCommit(dialog, listener, cb_chenbao, rb_vehicleNumber, rb_meili, fujiaList,
                    et_email, haocheList, et_baojia, cheliangList, gualucheList, luluList, v));
            mDialogView.findViewById(R.id.imageView40).setOnClickListener(v -> onShippingNotesClose(dialog, listener, v));
        }
        return dialog;
    }

    private static void ShowRate(TextView aedittext, TextView wallet, TextView bedittext, String wallet_balance) {
        // An empty ratio or balance shows a plain "0" in both fields, without the currency
        // formatting used below.
        if (StringUtils.isNull(bedittext.getText().toString()) || StringUtils.isNull(wallet_balance)) {
            aedittext.setText("0");
            wallet.setText("0");
        } else {
            // The deducted part is balance × entered ratio, rounded up to two decimals, and the
            // remainder is the balance minus that part, also rounded up. For example, a balance of
            // 10.05 at 0.333 gives 3.34665, so 3.35 is deducted and 6.70 remains.
            // Double.parseDouble throws on non-numeric text.
            Double money = Double.parseDouble(wallet_balance);
            Double rate = Double.parseDouble(wallet_balance) * Double.parseDouble(StringUtils.EtidToStr(bedittext));
            // new BigDecimal(double) takes the exact binary value, and RoundingMode.UP rounds away
            // from zero. A product stored as 1.1000000000000000888 is therefore shown as 1.11, not
            // 1.10.
            Double i = new BigDecimal(rate).setScale(2, RoundingMode.UP).doubleValue();
            Double j = new BigDecimal(money - i).setScale(2, RoundingMode.UP).doubleValue();
            // The currency symbol and grouping follow the device's default locale.
            Format out = NumberFormat.getCurrencyInstance();
            aedittext.setText(out.format(j));
            wallet.setText(out.format(i));
        }
    }

    /**
     * 修改金额弹框
     */
    public static AlertDialog UpdataPricePop(@NonNull Activity context, final List<popupList> list, final OnDialogClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context,R.style.ActionSheetDialogStyle).create();
        View mDialogView = View.inflate(context, R.layout.dialog_updata_price_popup, null);
        if (!context.isFinishing()) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // The width is fixed at 300dp and applied after show(), because the window attributes
            // are only in effect once the dialog is showing.
            params.width = DensityUtil.dip2px(context, 300);
            dialog.getWindow().setAttributes(params);

            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setContentView(mDialogView);
            TextView tv_icon = mDialogView.findViewById(R.id.bt_copy);
            CheckBox oldCb = mDialogView.findViewById(R.id.cb_old);
            RecyclerView rv = mDialogView.findViewById(R.id.rv_search);
            rv.setLayoutManager(new LinearLayoutManager(context));//布局
            UpDatePricePopListAdapter popListAdapter = new UpDatePricePopListAdapter(R.layout.item_updata_price_pop, list);
            rv.setAdapter(popListAdapter);//rv设置适配器
            // The dialog is not cancelable, so this button is the only way to close it. It passes
            // just the checkbox state, with null for the other two arguments.
            tv_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPositive(null,null,oldCb.isChecked());
                    dialog.dismiss();
                }
            });
        }
        return dialog;
    }

}
