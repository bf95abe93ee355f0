/*
 * Collects a legal representative's phone number and asks the presenter to send an invitation SMS.
 * In "1" mode it also collects their name, ID number and ID card photos. The "flag" extra picks
 * the mode: "1" shows the upload section with two card slots sized from the screen width, and
 * anything else, or no extras at all, shows only the et_phone field. Tapping a card slot stores
 * the side in imageType, then opens ImageSelector under request code 17 or, when a URL is already
 * held, ShowPicActivity. The picked paths go to uploadIdCardImages, and the presenter's reply
 * arrives in showOcrData, which fills the fields for the side in imageType. A result under request
 * code 44 clears one side.
 */
package com.zenvano.sfshipper.module.employee;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.donkingliang.imageselector.ShowPicActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.view.Loading_view;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.bean.OcrBean;
import com.zenvano.sfshipper.beans.model.CopyStrWorkBean;
import com.zenvano.sfshipper.beans.model.legalBean;
import com.zenvano.sfshipper.util.DensityUtils;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;

import java.util.ArrayList;

import unnamed.CopyWorkView;

public class LegalFaceSmsActivity extends XBaseActivity<EmployeePresenter> implements CopyWorkView {


    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.addIdFront)
    ImageView addIdFront;
    @BindView(R.id.addIdBack)
    ImageView addIdBack;
    @BindView(R.id.iv_change1)
    TextView iv_change1;
    @BindView(R.id.iv_change2)
    TextView iv_change2;
    @BindView(R.id.Et_Name)
    EditText Et_Name;
    @BindView(R.id.Et_CardNum)
    EditText Et_CardNum;
    @BindView(R.id.Et_phone)
    EditText Et_phone;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.bg2)
    RelativeLayout bg2;
    @BindView(R.id.bg1)
    RelativeLayout bg1;
    @BindView(R.id.btn_send_verify)
    Button btn_send_verify;
    @BindView(R.id.tv_tip_content)
    TextView tv_tip_content;
    @BindView(R.id.lin_haveidcard)
    LinearLayout lin_haveidcard;
    @BindView(R.id.view_haveidcard)
    View view_haveidcard;
    @BindView(R.id.lin_upidcard)
    LinearLayout lin_upidcard;

    /**
     * Set from the upload reply's cosUrl and reset to "" when a side is removed.
     * chooseOrPreviewImage tests these with StringUtils.isNull to choose between the picker and
     * the preview.
     */
    private String frontImageUrl;
    private String backImageUrl;
    /**
     * Defaults to "0", so when the intent has no extras the send button uses the phone-only path.
     */
    String flag = "0";

    /**
     * 证件有效期 开始
     */
    private String validDateStart;
    /**
     * 证件有效期 结束
     */
    private String validDateEnd;
    /**
     * 性别
     */
    private String gender;
    /**
     * 出生日期
     */
    private String dayOfBirth;

    /**
     * 地址
     */
    private String address;
    /**
     * Like gender, dayOfBirth and address, this is filled only from a front-side reply and is sent
     * unchanged in the legalBean.
     */
    private String nationality;

    @Override
    public void showCopyWork(CopyStrWorkBean copyStrWorkBean) {
        // The tip is replaced only by a non-null, non-empty message; otherwise the layout's own
        // text stays.
        if (copyStrWorkBean.getLegalAuthMsg() != null && !copyStrWorkBean.getLegalAuthMsg().isEmpty()) {
            tv_tip_content.setText(copyStrWorkBean.getLegalAuthMsg());
        }
    }

    public void chooseOrPreviewImage(Activity activity, String imageUrl, int choosePhotoType) {
        // An empty slot opens a single-select picker that also offers the camera. The request code
        // 17 must match the check in onActivityResult.
        if (StringUtils.isNull(imageUrl)) {
            ImageSelector.builder()
                    .useCamera(true) // 设置是否使用拍照
                    .setSingle(true)  //设置是否单选
                    .canPreview(true) //是否点击放大图片查看
                    .start(activity, 17); // 打开相册
        } else {
            ShowPicActivity.openActivity(activity, imageUrl, choosePhotoType);
        }
    }

    public void loadImageResource(final ImageView imageView, int res) {
        // Clearing first cancels any Glide load still aimed at this view, so an earlier photo
        // request cannot land on top of the placeholder.
        Glide.with(imageView.getContext()).clear(imageView);
        Glide.with(imageView.getContext())
                .load(res)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    /**
     * 当前选择的证件照：1 正面，2 反面
     */
    private int imageType;
    /**
     * 上传图片的 加载中 对话框
     */
    private Loading_view loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_legal_face_sms;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected EmployeePresenter createPresenter() {
        return new EmployeePresenter(this);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.black12));
        tvTitle.setText("邀请法人授权");

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Exactly 11 characters turns the send button red; any other length, such as 10 or
                // 12, restores the low background. Only the look changes, because the click still
                // validates the number.
                if (s.length() == 11) {
                    btn_send_verify.setBackground(getResources().getDrawable(R.drawable.btn_radiu_red));
                } else {
                    btn_send_verify.setBackground(getResources().getDrawable(R.drawable.btn_radiu_low));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Et_phone drives the same button, so whichever phone field was edited last decides its
        // background.
        Et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() == 11) {
                    btn_send_verify.setBackground(getResources().getDrawable(R.drawable.btn_radiu_red));
                } else {
                    btn_send_verify.setBackground(getResources().getDrawable(R.drawable.btn_radiu_low));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The reply to this request reaches showCopyWork.
        presenter.loadCopyStrWork();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            flag = bundle.getString("flag", "0");
            if ("1".equals(flag)){  //需要上传法人身份证
                lin_upidcard.setVisibility(View.VISIBLE);
                lin_haveidcard.setVisibility(View.GONE);
                view_haveidcard.setVisibility(View.GONE);
                // Slot width is (screen width − 60dp) × 0.48 and height is that width × 0.59. For
                // example, a 1080px screen at 3x density gives 900px, so the width is 432 and the
                // height is (int)254.88 = 254.
                int screenWidth = DensityUtils.getScreenWidth(this);
                int value = (screenWidth - DensityUtils.dp2px(this,60));
                LinearLayout.LayoutParams params1= new LinearLayout.LayoutParams((int) (value*0.480),(int) (value*0.480*0.59));
                params1.gravity = Gravity.LEFT;
                LinearLayout.LayoutParams params2= new LinearLayout.LayoutParams((int) (value*0.480),(int) (value*0.480*0.59));
                params2.gravity = Gravity.RIGHT;
                bg1.setLayoutParams(params1);
                bg2.setLayoutParams(params1);
            } else {
                lin_upidcard.setVisibility(View.GONE);
                view_haveidcard.setVisibility(View.VISIBLE);
                lin_haveidcard.setVisibility(View.VISIBLE);
            }
        } else {
            lin_upidcard.setVisibility(View.GONE);
            view_haveidcard.setVisibility(View.VISIBLE);
            lin_haveidcard.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // imageType was set when the slot was tapped, so the upload reply will be applied to that
        // side. The loading dialog stays open until showOcrData dismisses it.
        if (requestCode == 17 && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");

            presenter.uploadIdCardImages(this, paths, imageType);
            loadingDialog = new Loading_view(this, R.style.MyDialog);
            loadingDialog.txt("上传中");
            loadingDialog.show();
        }
        // Result 1 resets the front side: placeholder image, empty URL and OCR fields, and a
        // hidden change label. Result 2 does the same for the back side and the validity dates.
        // Text already in Et_Name and Et_CardNum is kept.
        if (requestCode == 44) {
            if (data != null) {
                int result = data.getExtras().getInt("result");
                if (result == 1) {
                    loadImageResource(addIdFront, R.mipmap.addidfront);
                    frontImageUrl = "";
                    gender = "";
                    dayOfBirth = "";
                    address = "";
                    nationality = "";
                    iv_change1.setVisibility(View.INVISIBLE);
                }
                if (result == 2) {
                    loadImageResource(addIdBack, R.mipmap.addidback);
                    backImageUrl = "";
                    validDateStart = "";
                    validDateEnd = "";
                    iv_change2.setVisibility(View.INVISIBLE);
                }

            }
        }
    }

    @OnClick({R.id.ShowBack, R.id.btn_send_verify, R.id.addIdFront, R.id.addIdBack})
    public void onViewClicked(View view) {
        // A click goes ahead only when XUtil.isFastClick returns true; otherwise the tap is
        // dropped. The keyboard is closed before dispatching.
        if (XUtil.isFastClick()) {
            XUtil.closeSoftKeyboard();
            switch (view.getId()) {
                case R.id.ShowBack:
                    finish();
                    break;
                case R.id.addIdBack:
                    imageType = 2;
                    chooseOrPreviewImage(this, backImageUrl, 2);

                    break;
                case R.id.addIdFront:
                    imageType = 1;
                    chooseOrPreviewImage(this, frontImageUrl, 1);

                    break;
                case R.id.btn_send_verify:
                    // In "1" mode the number must be non-empty and pass isMobileNum before the
                    // name and ID number are checked. Any failure shows a toast and returns
                    // without sending.
                    if ("1".equals(flag)) {
                        if (!StringUtils.EtidIsNull(Et_phone) && StringUtils.isMobileNum(Et_phone.getText().toString())) {
                            if (StringUtils.EtidIsNull(Et_Name)) {
                                ToastUtil.showToast("请输入法人姓名");
                                return;
                            }

                            if (StringUtils.EtidIsNull(Et_CardNum)) {
                                ToastUtil.showToast("请输入法人证件号码");
                                return;
                            }
                            // Image URLs and OCR values are sent as currently held, including null
                            // for a side that was never uploaded, because only the text fields are
                            // checked.
                            presenter.sendInviteSms(new legalBean(Et_phone.getText().toString(), Et_Name.getText().toString().trim(), Et_CardNum.getText().toString().trim(),
                                    frontImageUrl, backImageUrl,gender,nationality,address,dayOfBirth,validDateStart,validDateEnd));
                        } else {
                            ToastUtil.showToast("请输入正确的手机号码");
                            return;
                        }
                    } else {
                        if (!StringUtils.EtidIsNull(et_phone) && StringUtils.isMobileNum(et_phone.getText().toString())) {
                            // Every other mode sends only et_phone's text, with all remaining
                            // legalBean arguments empty.
                            presenter.sendInviteSms(new legalBean(et_phone.getText().toString(), "", "", "", "", "", "", "", "", "", ""));
                        } else {
                            ToastUtil.showToast("请输入正确的手机号码");
                            return;
                        }
                    }

                    break;
            }
        }

    }


    @Override
    public void showOcrData(String status, String message, OcrBean bean) {
        // The dialog closes for every reply. A status other than "error" or "ok" does nothing
        // more.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (status.equals("error")) {
            ToastUtil.showToast(message);
        }
        if (status.equals("ok")) {

            // The reply is applied to the side in imageType at the moment it arrives. The OCR name
            // and number overwrite whatever was typed.
            if (imageType == 1) {
                frontImageUrl = bean.cosUrl;
                Et_Name.setText(bean.idCardName);
                Et_CardNum.setText(bean.idCardNumber);
                iv_change1.setVisibility(View.VISIBLE);
                this.gender = bean.gender;
                this.dayOfBirth = bean.dayOfBirth;
                this.address = bean.address;
                this.nationality = bean.nationality;
                Glide.with(addIdFront.getContext()).load(frontImageUrl)
                        .into(addIdFront);

            }
            if (imageType == 2) {
                backImageUrl = bean.cosUrl;
                validDateStart = bean.validDateStartStr;
                validDateEnd = bean.validDateEndStr;
                iv_change2.setVisibility(View.VISIBLE);
                Glide.with(addIdBack.getContext()).load(backImageUrl)
                        .into(addIdBack);
            }

        }

    }
}
