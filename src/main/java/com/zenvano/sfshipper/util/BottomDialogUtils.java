package com.zenvano.sfshipper.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.donkingliang.pickerview.view.TimePickerView;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.beans.model.AiAddressBean;
import com.zenvano.sfshipper.beans.model.GoodsInfo;
import java.util.function.Consumer;

public class BottomDialogUtils {
    private static String goodsName = "";
    private static boolean isOtherSelect;
    static boolean listenForChanges = true;
    public static int perLeftPosition;
    static TimePickerView pvCustomLunar1;
    static TimePickerView pvCustomLunar2;
    private static int selectPager = -1;
    private static GoodsInfo selected;

    /**
     * AI识别地址弹窗
     *
     * @param activity                       调用的Activity
     * @param isEdit                         是否可以编辑
     * @param addressBean                    识别出的地址信息
     * @param onDialogClickListenerCallBacks 弹框点击回调
     * @return 创建的弹窗
     */
    @SuppressLint("WrongConstant")
    public static AlertDialog AiAddressDialog(@NonNull final Activity activity,
                                              Boolean isEdit, AiAddressBean addressBean,
                                              OnDialogClickListener onDialogClickListenerCallBacks) {
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.dialog).create();
        View view = View.inflate(activity, R.layout.view_ai_customer_address, null);

        // For a finishing activity the dialog is returned unshown, with no content and no
        // listeners.
        if (!activity.isFinishing()) {
            // The window is set up only after show(), so the width and content view below are
            // applied to the window that is shown.
            dialog.show();
            // AlertDialog may set this flag when its own content has no focusable views. Clearing
            // it lets the EditTexts in the custom view bring up the soft keyboard.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = DensityUtil.dip2px(activity, 300);//换成你想要的宽度即可
            dialog.getWindow().setAttributes(layoutParams);
            dialog.getWindow().setContentView(view);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            LinearLayout ll_person = view.findViewById(R.id.ll_person);
            LinearLayout ll_phone = view.findViewById(R.id.ll_phone);
            EditText tv_person = view.findViewById(R.id.tv_person);
            EditText tv_phone = view.findViewById(R.id.tv_phone);
            EditText tv_address = view.findViewById(R.id.tv_address);
            TextView tv_phoneerr = view.findViewById(R.id.tv_phoneerr);

            ll_person.setVisibility(isEdit ? View.VISIBLE : View.GONE);
            ll_phone.setVisibility(isEdit ? View.VISIBLE : View.GONE);

            if (isEdit) {
                tv_person.setText(addressBean.getPerson());
                tv_phone.setText(addressBean.getPhonenum());
            }
            // Evaluated once, when the dialog opens, and not again when the fields are edited. It
            // decides below whether person and phone go to manualResolution or are replaced by "".
            Boolean editEmpty = (StringUtils.EtidIsNull(tv_phone) && StringUtils.EtidIsNull(tv_person));

            // These lines override the isEdit visibility set above. Both rows stay hidden whenever
            // phone and person both start out empty.
            ll_person.setVisibility(editEmpty ? View.GONE : View.VISIBLE);
            ll_phone.setVisibility(editEmpty ? View.GONE : View.VISIBLE);

            view.findViewById(R.id.closeIv).setOnClickListener(v -> dialog.dismiss());

            // Shared by both buttons: pos 1 is tv_left (confirm) and any other value is tv_right
            // (cancel). The phone check runs first, so an invalid phone blocks cancel too. With a
            // null callback neither button acts, and only closeIv can close the dialog.
            Consumer<Integer> consumer = pos -> {
                if (onDialogClickListenerCallBacks != null) {
                    if (StringUtils.EtidIsNull(tv_phone) || StringUtils.isMobileNum(tv_phone.getText().toString())) {
                        if (StringUtils.isEmpty(tv_address.getText().toString()) || StringUtils.isEmpty(tv_person.getText().toString())) {
                            if (pos == 1) {
                                ToastUtils.showShort("检查输入的信息是否正确");
                            } else {
                                onDialogClickListenerCallBacks.OnClickCancel();
                                dialog.dismiss();
                            }
                        } else {
                            AiAddressBean bean = CAiAddressUtils.manualResolution(activity, tv_address.getText().toString(), editEmpty ? tv_person.getText().toString().trim() : "", editEmpty ? tv_phone.getText().toString().trim() : "");
                            if(bean.isVerify()) {
                                if(pos == 1) {
                                    // A verified result still needs an area before OnClickOk is
                                    // called.
                                    if (StringUtils.isEmpty(bean.getArea())) {
                                        ToastUtils.showShort("地区信息不全，请完善详细地址");
                                    } else { 
                                        onDialogClickListenerCallBacks.OnClickOk(bean);
                                        dialog.dismiss();
                                    }
                                } else {
                                    onDialogClickListenerCallBacks.OnClickCancel();
                                    dialog.dismiss();
                                }
                            } else {
                                if(pos == 1) {
                                    ToastUtils.showShort("地址解析出错，请检查输入的信息");
                                } else {
                                    onDialogClickListenerCallBacks.OnClickCancel();
                                    dialog.dismiss();
                                }
                            }
                        }
                    } else {
                        ToastUtils.showShort("手机号码输入错误");
                    }
                }
            };

            view.findViewById(R.id.tv_left).setOnClickListener(v -> consumer.accept(1));
            view.findViewById(R.id.tv_right).setOnClickListener(v -> consumer.accept(2));

            tv_address.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A multi-line address gets 6dp of top padding and 16dp of bottom padding. A
                    // single line gets none, so its text stays vertically centred. The sides stay
                    // at 10dp in both cases.
                    if(tv_address.getLineCount() > 1) {
                        int padding = DensityUtil.dip2px(activity,10);
                        int paddingTop = DensityUtil.dip2px(activity,6);
                        int paddingBottom = DensityUtil.dip2px(activity,16);
                        tv_address.setPadding(padding, paddingTop, padding, paddingBottom);
                    } else {
                        int padding = DensityUtil.dip2px(activity,10);
                        tv_address.setPadding(padding, 0, padding, 0);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // The text is filled in if any one part, including countyCode alone, is non-empty.
            // countyCode itself is never shown.
            if(!StringUtils.isEmpty(addressBean.getProvince()) || !StringUtils.isEmpty(addressBean.getCity()) || !StringUtils.isEmpty(addressBean.getCounty()) ||
                !StringUtils.isEmpty(addressBean.getDetail()) || !StringUtils.isEmpty(addressBean.getCountyCode())) {
                // This fires the watcher registered above. Before the first layout the line count
                // may not be known yet, so the layout listener below repeats the check.
                tv_address.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getCounty() + addressBean.getDetail());
            }

            ViewTreeObserver observer = tv_address.getViewTreeObserver();
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 只在首次布局完成时调整一次内边距
                    ViewTreeObserver observer = tv_address.getViewTreeObserver();
                    // The listener is removed before setPadding, which causes another layout pass,
                    // so it runs only once.
                    observer.removeOnGlobalLayoutListener(this);
                    if(tv_address.getLineCount() > 1) {
                        int padding = DensityUtil.dip2px(activity,10);
                        int paddingTop = DensityUtil.dip2px(activity,6);
                        int paddingBottom = DensityUtil.dip2px(activity,16);
                        tv_address.setPadding(padding, paddingTop, padding, paddingBottom);
                    } else {
                        int padding = DensityUtil.dip2px(activity,10);
                        tv_address.setPadding(padding, 0, padding, 0);
                    }
                }
            });

            tv_phone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (StringUtils.EtidIsNull(tv_phone) ||
                            StringUtils.isMobileNum(tv_phone.getText().toString())) {
                        tv_phoneerr.setVisibility(View.GONE);
                    } else {
                        tv_phoneerr.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            // The phone watcher was added after the phone field was filled in, so it never saw
            // that text. This sets the error label for the initial value.
            if (StringUtils.EtidIsNull(tv_phone) ||
                    StringUtils.isMobileNum(tv_phone.getText().toString())) {
                tv_phoneerr.setVisibility(View.GONE);
            } else {
                tv_phoneerr.setVisibility(View.VISIBLE);
            }
        }
        // The caller gets the dialog whether or not it was shown.
        return dialog;
    }
}
