/*
 * Shows a company legal person's ID card, in one of two modes chosen by the "flag" intent extra.
 * With "0" it is read-only: it asks the presenter for the saved identity, fills the name and
 * number fields, and lets the user open the stored front and back images in a viewer. Any other
 * flag is the certification mode. It asks for camera and image permissions and sends each picked
 * card image to the presenter for upload. It then fills the fields from the onOcrResult callback
 * and submits an IdentityFileImg once both image URLs, the name and the number are present. The
 * side field links each image pick to the callback that answers it.
 */
package com.zenvano.sfshipper.module.setting.info;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.donkingliang.imageselector.ShowPicListActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.view.Loading_view;
import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.beans.bean.OcrBean;
import com.zenvano.sfshipper.beans.bean.UserInfo;
import com.zenvano.sfshipper.beans.model.UserResp;
import com.zenvano.sfshipper.beans.request.IdentityFileImg;
import com.zenvano.sfshipper.util.DensityUtils;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.CompanyInfoPresenter;
import unnamed.CompanyInfoView;

/**
 * Acts as the CompanyInfoView for its own CompanyInfoPresenter, so the view callbacks here are the
 * presenter's way back into this screen; the callbacks this screen has no use for are left empty.
 */
public class PersonalInfoActivity extends XBaseActivity<CompanyInfoPresenter>implements CompanyInfoView {
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_hint_info)
    TextView tv_hint_info;

    @BindView(R.id.et_name)
    EditText Et_Name;//法人姓名

    @BindView(R.id.et_card_num)
    EditText Et_CardNum;//法人卡号

    @BindView(R.id.tv_upload_title4)
    TextView tv_upload_title4;
    @BindView(R.id.tv_upload_title3)
    TextView tv_upload_title3;
    @BindView(R.id.tv_upload_title2)
    TextView tv_upload_title2;
    @BindView(R.id.tv_upload_title1)
    TextView tv_upload_title1;

    @BindView(R.id.tv_starts1)
    TextView tv_starts1;
    @BindView(R.id.tv_starts2)
    TextView tv_starts2;

    @BindView(R.id.bt_next)
    Button bt_next;

    @BindView(R.id.add_id_front)
    ImageView addIdFront;
    @BindView(R.id.add_id_back)
    ImageView addIdBack;
    @BindView(R.id.bg1)
    RelativeLayout bg1;
    @BindView(R.id.bg2)
    RelativeLayout bg2;

    @BindView(R.id.iv_change1)
    TextView iv_change1;
    @BindView(R.id.iv_change2)
    TextView iv_change2;

    @BindView(R.id.iv_tip1)
    TextView iv_tip1;
    @BindView(R.id.iv_tip2)
    TextView iv_tip2;

    String userName;
    String cardNumber;
    /**
     * Remote image URLs of the front and back card images; set from OCR results or the loaded
     * identity, reset to empty when an image is removed, and required non-empty before submitting.
     */
    private String frontUrl;
    private String backUrl;
    /**
     * Mode switch read from the intent: "0" means view-only; any other value, including null when
     * no extras arrive, takes the upload branches in onViewClicked.
     */
    String flag;

    /**
     * Which card side the pending upload belongs to: 1 for the front, 2 for the back; set on tap
     * before chooseImage and read again when the upload and OCR results come back.
     */
    private int side;
    /**
     * Holds the front URL at index 0 and the back URL at index 1, matching the indexes passed to
     * ShowPicListActivity in view-only mode; filled only by onIdentityLoaded, which appends each
     * time it runs.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Created only after an image selection result arrives; dismissed by onOcrResult or showError,
     * both of which check for null first.
     */
    private Loading_view loadingDialog;

    /**
     * Builds the permission list for the device's API level and hands it to PermissionX, which
     * first explains why and then reports the outcome to onPermissionResult.
     */
    private void requestPermissions() {
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.CAMERA);
        // From API 33 (TIRAMISU) image access is requested as READ_MEDIA_IMAGES; older versions
        // ask for the read and write external storage permissions instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        PermissionX.init(this)
                .permissions(list)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> showPermissionReason(scope, deniedList, beforeRequest))
                .request((allGranted, grantedList, deniedList) -> onPermissionResult(allGranted, grantedList, deniedList));
    }

    private static void showPermissionReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
        scope.showRequestReasonDialog(deniedList, "上传证件需要相机及访问手机存储权限", "确定");
    }

    private void onPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // The image selector is preloaded only when every requested permission is granted; on a
        // partial denial the user just gets a toast and the tap handlers still run.
        if (allGranted) {  //权限通过的处理
            ImageSelector.preload(PersonalInfoActivity.this);
        } else {  //权限拒绝的处理
            ToastUtil.showToast("未获取到相机及存储权限，请检查权限设置");
        }
    }



    @Override
    public void DisableScreenshots() {
        // FLAG_SECURE stops screenshots and screen recording of this window, which shows ID card
        // images and numbers.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void showError(String msg) {
        // Hides the upload spinner on any presenter error so it does not stay on screen after a
        // failed upload.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        ToastUtil.showToast(msg);
    }

    @Override
    public void onUserLoaded(UserResp body) {

    }

    @Override
    public void onUserInfoLoaded(UserInfo info) {

    }

    @Override
    protected CompanyInfoPresenter createPresenter() {
        return new CompanyInfoPresenter(this);
    }


    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
        ShowBack.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(Color.WHITE);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        tvTitle.setText("身份信息");
        // The card frames take the screen width minus 60dp, and their height is 0.53 of that
        // width; for example, with a 1080px screen and dp2px returning 180, the width is 900 and
        // the height is (int)(900*0.53) = 477.
        int result = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 60);
        int height = (int) (result *0.53);
        LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(result,height);
        layoutParams.gravity= Gravity.CENTER;
        bg2.setLayoutParams(layoutParams);
        bg1.setLayoutParams(layoutParams);
        Bundle extras = getIntent().getExtras();
        // Without extras neither branch runs, so the default labels stay and flag stays null.
        if (extras != null) {
            flag = extras.getString("flag");
            //认证
            if (!"0".equals(flag)) {
                tvTitle.setText("身份认证");
                tv_upload_title1.setText("拍摄或上传法人身份证-人像面");
                tv_upload_title2.setText("拍摄或上传法人身份证-国徽面");
                tv_upload_title3.setText("法人姓名");
                tv_upload_title4.setText("法人证件号码");
                bt_next.setText("确认");
                bt_next.setVisibility(View.VISIBLE);
                // Permissions are only asked for in certification mode, where images get picked
                // and taken.
                requestPermissions();
            }
            //查看
            if ("0".equals(flag)) {
                // The identity is fetched asynchronously, and onIdentityLoaded fills the fields
                // later; the edits are made unfocusable so the loaded values cannot be changed.
                presenter.loadIdentityInfo();
                tvTitle.setText("身份信息");
                bt_next.setVisibility(View.GONE);
                Et_Name.setFocusable(false);
                Et_Name.setFocusableInTouchMode(false);
                Et_CardNum.setFocusable(false);
                Et_CardNum.setFocusableInTouchMode(false);

                tv_upload_title1.setText("身份证-人像面");
                tv_upload_title2.setText("身份证-国徽面");
                tv_hint_info.setVisibility(View.GONE);
                iv_tip1.setVisibility(View.GONE);
                iv_tip2.setVisibility(View.GONE);
                tv_starts2.setVisibility(View.GONE);
                tv_starts1.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onUserSaved(UserResp resp) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onTokenChecked(String token, String secret) {

    }

    @Override
    public void onStatusChanged(String status, String idx, String err) {

    }
    @Override
    public void onOcrResult(String url, String url2, OcrBean bean) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // side decides which frame the OCR result goes to; only the front side copies the
        // recognised name and ID number into the edit fields.
        if (side == 1) {
            Glide.with(addIdFront.getContext())
                    .load(bean.cosUrl)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // The fields and the URL are assigned inside the Glide callback, so
                            // frontUrl stays unset until the image has actually loaded, and
                            // submitting before then fails the image check.
                            addIdFront.setImageDrawable(resource);
                            Et_Name.setText(bean.idCardName);
                            Et_CardNum.setText(bean.idCardNumber);
                            iv_change1.setVisibility(View.VISIBLE);
                            frontUrl = bean.cosUrl;

                        }
                    });
        }
        if (side == 2) {
            Glide.with(addIdBack.getContext())
                    .load(bean.cosUrl)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            addIdBack.setImageDrawable(resource);
                            iv_change2.setVisibility(View.VISIBLE);
                            backUrl = bean.cosUrl;
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 17 returns the picked image paths under "select_result"; they are uploaded for
        // the side recorded at tap time, with an empty final argument.
        if (requestCode == 17) {
            if (data != null) {
                ArrayList<String> images = data.getStringArrayListExtra("select_result");
                presenter.uploadImages(this, images, side, "");
                loadingDialog = new Loading_view(this, R.style.Loading_view);
                loadingDialog.txt("上传中");
                loadingDialog.show();
            }
        }
        // Request 44 carries an int "result": 1 clears the front image and 2 clears the back,
        // putting back the placeholder drawable and emptying the matching URL so it must be
        // uploaded again.
        if (requestCode == 44) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                int result = bundle.getInt("result");
                if (result == 1) {
                    //先清除图片，再显示默认图片
                    Glide.with(addIdFront.getContext()).clear(addIdFront);
                    Glide.with(addIdFront.getContext())
                            .load(Integer.valueOf(R.drawable.shenfenzheng1))
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    addIdFront.setImageDrawable(resource);
                                }
                            });
                    frontUrl = "";
                    // INVISIBLE rather than GONE keeps the layout space of the change label.
                    iv_change1.setVisibility(View.INVISIBLE);
                }
                if (result == 2) {
                    Glide.with(addIdBack.getContext()).clear(addIdBack);
                    Glide.with(addIdBack.getContext())
                            .load(Integer.valueOf(R.drawable.shenfenzheng2))
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    addIdBack.setImageDrawable(resource);
                                }
                            });
                    backUrl="";
                    iv_change2.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @OnClick({R.id.bt_next, R.id.ShowBack, R.id.add_id_front, R.id.add_id_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ShowBack:
                PersonalInfoActivity.this.finish();
                break;
            case R.id.add_id_front:
                // In view-only mode, tapping an image opens the stored pictures starting at that
                // side's index; otherwise it records the side and asks the presenter to pick an
                // image, passing the current URL.
                if ("0".equals(flag)) {
                    ShowPicListActivity.openActivity(this, imageList, 0, false, true);
                } else {
                    side = 1;
                    presenter.chooseImage(this, frontUrl, 1);
                }
                break;
            case R.id.add_id_back:
                if ("0".equals(flag)) {
                    ShowPicListActivity.openActivity(this, imageList, 1, false, true);
                } else {
                    side = 2;
                    presenter.chooseImage(this, backUrl, 2);
                }
                break;
            case R.id.bt_next:
                userName = Et_Name.getText().toString().trim();
                cardNumber = Et_CardNum.getText().toString().trim();
                // Checks run in a fixed order, images first, then the trimmed name, then the
                // trimmed number, and stop at the first failure with its own toast.
                if (StringUtils.isNull(frontUrl) || StringUtils.isNull(backUrl)) {
                    ToastUtil.showToast(XUtil.getApplication().getString(R.string.idcard_push));
                    return;
                }
                if (StringUtils.isNull(userName)) {
                    ToastUtil.showToast(XUtil.getApplication().getString(R.string.real_name_hint));
                    return;
                }
                if (StringUtils.isNull(cardNumber)) {
                    ToastUtil.showToast(XUtil.getApplication().getString(R.string.identity_card));
                    return;
                }
                // The request maps the form to cardName, idCardNumber, urlFront and urlNegative.
                IdentityFileImg data = new IdentityFileImg();
                data.cardName = userName;
                data.idCardNumber = cardNumber;
                data.urlFront = frontUrl;
                data.urlNegative = backUrl;
                presenter.submitIdentity(data);
                break;
        }
    }

    @Override
    public void onIdentityLoaded(XBaseBean<IdentityFileImg> body) {
        // The response uses userName, idCardPositiveUrl and idCardNegativeUrl, different names
        // from the ones the submit request fills; the URLs are kept so the view-only image taps
        // can show them.
        Et_Name.setText(body.result.userName);
        Et_CardNum.setText(body.result.idCardNumber);
        frontUrl = body.result.idCardPositiveUrl;
        backUrl = body.result.idCardNegativeUrl;
        Glide.with(addIdFront.getContext())
                .load(frontUrl)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        addIdFront.setImageDrawable(resource);
                    }
                });
        Glide.with(addIdBack.getContext())
                .load(backUrl)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        addIdBack.setImageDrawable(resource);
                    }
                });
        imageList.add(frontUrl);
        imageList.add(backUrl);
    }

}
