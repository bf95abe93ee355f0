/*
 * Drives a three-step enterprise verification form: card images and names, then business licence
 * details, then an optional authorisation letter. The current step is not stored in a field; it is
 * read from which of layout_user, layout_company and layout_enterprise are visible. Tapping an
 * image slot sets imageType before asking the presenter to pick an image. onActivityResult then
 * starts recognition, and the presenter reports back through showOcrFront and showOcrBack, which
 * use imageType to choose the slot to fill. The next buttons check the visible step and call the
 * presenter, and showUploadError moves the form forward according to the face code it receives.
 */
package com.zenvano.sfshipper.module.upIoad;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.view.Loading_view;
import com.gyf.immersionbar.ImmersionBar;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.bean.OcrBean;
import com.zenvano.sfshipper.beans.request.IdentityFileImg;
import com.zenvano.sfshipper.beans.response.InvoiceMsg;
import com.zenvano.sfshipper.module.login.SplashActivity;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.DensityUtils;
import com.zenvano.sfshipper.util.ShipperUtils;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.OcrView;

public class UserIdentityActivity extends XBaseActivity<IdentityPresenter> implements OcrView, DetectCallback, PreCallback {

    /**
     * Selected images are recognised only for results that come back with this request code and
     * non-null data; codes 44 and 1200 are written as literals in onActivityResult.
     */
    private static final int REQUEST_CODE = 17;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Views without the f suffix take the role 1 card data (idFrontUrl, idBackUrl, Et_Name,
     * Et_CardNum), as the writes in showIdentityImage and showOcrBack show.
     */
    @BindView(R.id.addIdFront)
    ImageView addIdFront;
    @BindView(R.id.addIdBack)
    ImageView addIdBack;
    @BindView(R.id.iv_choose)
    ImageView iv_choose;
    @BindView(R.id.lin_identitiy_user)
    LinearLayout lin_identitiy_user;
    @BindView(R.id.Et_Name)
    EditText Et_Name;
    @BindView(R.id.Et_CardNum)
    EditText Et_CardNum;
    /**
     * The f-suffixed views take the legal* fields, which are filled for role 2 and validated on
     * the first step whenever role is 2.
     */
    @BindView(R.id.addIdFrontf)
    ImageView addIdFrontf;
    @BindView(R.id.addIdBackf)
    ImageView addIdBackf;
    @BindView(R.id.lin_identitiy_userf)
    LinearLayout lin_identitiy_userf;
    @BindView(R.id.Et_Namef)
    EditText Et_Namef;
    @BindView(R.id.Et_CardNumf)
    EditText Et_CardNumf;
    /**
     * Made visible in initView; a click runs the same step-back logic as the back key, plus one
     * extra fallback.
     */
    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    /**
     * The bg containers get their sizes at runtime from adjustCardLayouts, not from the layout
     * file.
     */
    @BindView(R.id.bg1)
    RelativeLayout bg1;
    @BindView(R.id.bg2)
    RelativeLayout bg2;
    @BindView(R.id.bg3)
    RelativeLayout bg3;
    @BindView(R.id.bg1f)
    RelativeLayout bg1f;
    @BindView(R.id.bg2f)
    RelativeLayout bg2f;
    @BindView(R.id.addCompanyFront)
    ImageView addCompanyFront;
    @BindView(R.id.Et_company)
    EditText Et_company;
    @BindView(R.id.Et_companyid)
    EditText Et_companyid;
    @BindView(R.id.Et_companyaddress)
    EditText Et_companyaddress;
    /**
     * The change labels are shown once their slot holds an image and hidden again when request 44
     * clears that slot.
     */
    @BindView(R.id.iv_change1)
    TextView iv_change1;
    @BindView(R.id.iv_change2)
    TextView iv_change2;
    @BindView(R.id.iv_change3)
    TextView iv_change3;
    @BindView(R.id.iv_change1f)
    TextView iv_change1f;
    @BindView(R.id.iv_change2f)
    TextView iv_change2f;
    @BindView(R.id.Et_idfrname)
    EditText Et_idfrname;
    /**
     * layout_company, layout_enterprise and layout_user together encode the current step; every
     * branch that moves between steps sets all of them so the visibility checks stay unambiguous.
     */
    @BindView(R.id.layout_company)
    LinearLayout layout_company;
    @BindView(R.id.layout_enterprise)
    LinearLayout layout_enterprise;
    @BindView(R.id.iv_enterprise)
    ImageView iv_enterprise;
    @BindView(R.id.iv_changeShouQuan)
    TextView iv_changeShouQuan;
    @BindView(R.id.rel_bgshouquan)
    RelativeLayout rel_bgshouquan;

    /**
     * next_tgtip and next_tg are shown only on the authorisation step; next_tg submits with an
     * empty enterpriseAuth, bt_next with the uploaded letter.
     */
    @BindView(R.id.next_tgtip)
    LinearLayout next_tgtip;
    @BindView(R.id.next_tg)
    Button next_tg;
    @BindView(R.id.bt_next)
    Button bt_next;
    @BindView(R.id.layout_user)
    LinearLayout layout_user;

    /**
     * The trimmed text from every edit box is copied into these fields on each next click,
     * whichever step is visible.
     */
    private String idCardName;
    private String legalPersonName;
    private String idCardNumber;
    /**
     * Set only from server data in showIdentityImage for role 2; when present, the first step
     * rejects any typed legal card number that differs from it.
     */
    String legalIdCardNumber;
    private String legalCardNumberText;
    private String companyLegalName;
    private String companyName;
    private String creditCode;
    private String companyAddress;
    /**
     * An upload URL left null or empty means its slot has no image; StringUtils.isNull checks on
     * these fields stop the form from advancing.
     */
    private String businessLicenseUrl;
    private String idFrontUrl;
    private String legalFrontUrl;
    private String idBackUrl;
    private String legalBackUrl;
    /**
     * 0 means the agreement box is unticked and 1 means ticked; lin_agreement toggles it, and the
     * company step will not continue while it is 0.
     */
    private int agreementChecked = 0;
    private String gender;
    private String birthday;
    /**
     * These licence fields come only from OCR and are not shown in any edit box; they are copied
     * as-is into the submitted IdentityFileImg.
     */
    String registeredFund;
    String companyType;
    String buildDate;
    String businessScope;
    /**
     * Read from the intent extra "role"; "1" and "2" decide which card slots are required and
     * whether the company step submits directly.
     */
    private String role;
    private String validStart;
    private String validEnd;
    private String idAddress;
    private String legalGender;
    private String legalBirthday;
    private String legalNation;
    private String nationality;
    private String legalAddress;
    private String legalValidStart;
    private String legalValidEnd;
    /**
     * Slot codes: 1 and 2 are the role 1 front and back, 11 and 22 the legal front and back, 0 the
     * business licence, 4 the authorisation letter. The value when a result returns decides which
     * slot gets filled.
     */
    private int imageType;
    /**
     * A new dialog is created for each recognition in onActivityResult and dismissed at the start
     * of showOcrBack.
     */
    private Loading_view loadingDialog;
    private String enterpriseAuthUrl;

    /**
     * 调整布局大小
     */
    private void adjustCardLayouts() {
        // 获取屏幕宽度
        int displayWidth = DensityUtils.getScreenWidth(this) - DensityUtils.dp2px(this, 60.0F);
        // 设置宽高比
        double cardWidth = displayWidth * 0.480;
        // The width left after a 60dp margin is scaled by fixed ratios. For example, a 1080px
        // screen with dp2px(60) returning 180 gives 900; cardWidth is 432.0 and cardHeight 493.2,
        // truncated to 493.
        double cardHeight = displayWidth * 0.548;

        // 创建并设置 bg3 的布局参数
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                displayWidth,
                (int) cardHeight
        );
        // Centres the wide cards, bg3 and the authorisation area, whose width is the full
        // displayWidth.
        layoutParams3.gravity = Gravity.CENTER;

        // 创建并设置 bg1、bg2 的布局参数
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                (int) cardWidth,
                (int) (cardWidth * 0.59)
        );

        // The small card height is cardWidth * 0.59; with the 432 example, 254.88 truncates to
        // 254, so the four card slots are 432 by 254.
        layoutParams2.gravity = Gravity.CENTER;

        // 应用布局参数
        bg2.setLayoutParams(layoutParams2);
        // One LayoutParams instance is shared by all four small card views, so changing it later
        // would resize all of them together.
        bg1.setLayoutParams(layoutParams2);
        bg2f.setLayoutParams(layoutParams2);
        bg1f.setLayoutParams(layoutParams2);
        bg3.setLayoutParams(layoutParams3);
        rel_bgshouquan.setLayoutParams(layoutParams3);

    }

    /**
     * 动态权限
     */
    private void requestPermissions() {
        // Camera access is always requested; the storage permissions depend on the API level
        // below.
        List<String> permissions = new ArrayList<>();

        permissions.add(Manifest.permission.CAMERA);
        // From Android 13 image access goes through READ_MEDIA_IMAGES; older versions request the
        // legacy external storage read and write pair instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        // explainReasonBeforeRequest makes PermissionX show showPermissionReason's dialog before
        // the system prompt; the outcome goes to onPermissionResult.
        PermissionX.init(this)
                .permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((ExplainScope scope, List<String> deniedList, boolean beforeRequest) -> showPermissionReason(scope, deniedList, beforeRequest))
                .request((allGranted, grantedList, deniedList) -> onPermissionResult(allGranted, grantedList, deniedList));
    }

    // 权限请求原因展示方法
    private static void showPermissionReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
        // One dialog lists the denied permissions with a fixed message saying that uploading
        // documents needs the camera and storage, plus a confirm button.
        scope.showRequestReasonDialog(deniedList, "上传证件需要相机及访问手机存储权限", "确定");
    }

    // 权限请求结果处理方法
    private void onPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // The image selector is preloaded only when every permission is granted; on denial a toast
        // is shown and the rest of initView still runs.
        if (allGranted) {
            ImageSelector.preload(this);
        } else {
            ToastUtil.showToast("未获取到相机及存储权限，请检查权限设置");
        }
    }

    /**
     * Fills the form with identity data the presenter loaded through loadIdentityInfo. role
     * chooses between the legal card slots ("2") and the own card slots ("1"); any other role
     * leaves the form untouched. Images are loaded through Glide into SimpleTarget callbacks that
     * set the drawable by hand.
     */
    @Override
    public void showIdentityImage(IdentityFileImg body) {
        // Besides filling the fields, role 2 stores the loaded card number in legalIdCardNumber,
        // which later locks the number the legal step will accept.
        if ("2".equals(role)) {
            legalIdCardNumber = body.idCardNumber;
            Et_Namef.setText(body.cardName);
            Et_CardNumf.setText(body.idCardNumber);
            legalFrontUrl = body.urlFront;
            legalBackUrl = body.urlNegative;
            // The URLs are assigned before loading, so the form can pass its upload checks even
            // before the images finish drawing.
            Glide.with(addIdFrontf.getContext()).load(legalFrontUrl).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    addIdFrontf.setImageDrawable(resource);
                }
            });
            // The change labels appear at once, because the slots now hold server URLs.
            iv_change1f.setVisibility(View.VISIBLE);
            iv_change2f.setVisibility(View.VISIBLE);
            Glide.with(addIdBackf.getContext()).load(legalBackUrl).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    addIdBackf.setImageDrawable(resource);
                }
            });
            // These values are not shown in any view; they are kept only so they can be sent back
            // in the final IdentityFileImg.
            legalGender = body.gender;
            legalBirthday = body.dayOfBirth;
            legalValidStart = body.validDateStartStr;
            legalValidEnd = body.validDateEndStr;
            legalAddress = body.idCardAddress;
            legalNation = body.nationality;
        }
        // Role 1 fills the own-card slots without setting legalIdCardNumber, so the matching check
        // on the legal number never applies to role 1.
        if ("1".equals(role)) {
            Et_Name.setText(body.cardName);
            Et_CardNum.setText(body.idCardNumber);
            idFrontUrl = body.urlFront;
            idBackUrl = body.urlNegative;
            Glide.with(addIdFront.getContext()).load(idFrontUrl).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    addIdFront.setImageDrawable(resource);
                }
            });
            Glide.with(addIdBackf.getContext()).load(idBackUrl).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    addIdBack.setImageDrawable(resource);
                }
            });
            // Shows the change labels for the front and back slots, which now hold server URLs.
            iv_change1.setVisibility(View.VISIBLE);
            iv_change2.setVisibility(View.VISIBLE);
            gender = body.gender;
            birthday = body.dayOfBirth;
            validStart = body.validDateStartStr;
            validEnd = body.validDateEndStr;
            idAddress = body.idCardAddress;
            nationality = body.nationality;
        }
    }

    /**
     * The presenter receives this activity as its view and is the only route to selection,
     * recognition, upload and verification.
     */
    @Override
    protected IdentityPresenter createPresenter() {
        return new IdentityPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_identity;
    }
    /**
     * Shows the first step with a white title bar. It also starts the permission request and sizes
     * the card slots before any image can be picked.
     */
    @Override
    protected void initView() {
        ImmersionBar
                .with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        ShowBack.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(Color.WHITE);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        tvTitle.setText("企业认证");
        // Runs on every initView, so denied permissions are asked for again each time the screen
        // is created.
        requestPermissions();
        adjustCardLayouts();
        // Starts on the card step; the company step stays hidden until showUploadError receives
        // "2".
        layout_user.setVisibility(View.VISIBLE);
        layout_company.setVisibility(View.GONE);
        bt_next.setText("下一步");
    }

    /**
     * Reads role and triggers loading of saved identity data. Without extras, role stays null and
     * nothing is loaded.
     */
    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            role = extras.getString("role");
            // The own-card section is shown only for role 1, while the legal card section below is
            // always shown.
            if ("1".equals(role)) {
                lin_identitiy_user.setVisibility(View.VISIBLE);
            }
            if ("2".equals(role)) {
                lin_identitiy_user.setVisibility(View.GONE);
            }
            lin_identitiy_userf.setVisibility(View.VISIBLE);
            bt_next.setText("下一步");
            // The loaded data comes back through showIdentityImage, which needs role to be set,
            // and role is assigned above.
            presenter.loadIdentityInfo();
        }
    }
    /**
     * Uploads the recognised image at path into the view that matches the current imageType. A
     * value outside the six slot codes uploads nothing.
     */
    @Override
    public void showOcrFront(String bitmap, String path, OcrBean ocrBean) {
        if (imageType == 1) {
            presenter.uploadImage(this, addIdFront, path, ocrBean);
        }
        if (imageType == 2) {
            presenter.uploadImage(this, addIdBack, path, ocrBean);
        }
        if (imageType == 11) {
            presenter.uploadImage(this, addIdFrontf, path, ocrBean);
        }
        if (imageType == 22) {
            presenter.uploadImage(this, addIdBackf, path, ocrBean);
        }
        if (imageType == 0) {
            presenter.uploadImage(this, addCompanyFront, path, ocrBean);
        }
        if (imageType == 4) {
            presenter.uploadImage(this, iv_enterprise, path, ocrBean);
        }
    }


    /**
     * Presenter callback that moves the form on, keyed by face. "1" runs the legal card checks
     * again and requests verification, "2" opens the company step, and "4" opens the authorisation
     * step. Any other value does nothing.
     */
    @Override
    public void showUploadError(String face) {
        if ("1".equals(face)) {
            // The legal name and number are re-read from the edit boxes here because this path can
            // run without a prior next click.
            legalPersonName = Et_Namef.getText().toString().trim();
            legalCardNumberText = Et_CardNumf.getText().toString().trim();
            if (StringUtils.isNull(legalFrontUrl) || StringUtils.isNull(legalBackUrl)) {
                ToastUtil.showToast(getString(R.string.idcard_push));
                return;
            }
            if (StringUtils.isNull(legalPersonName)) {
                ToastUtil.showToast(getString(R.string.legal_real_name_hint));
                return;
            }
            if (StringUtils.isNull(legalCardNumberText)) {
                ToastUtil.showToast(getString(R.string.legal_identity_card));
                return;
            }
            // Uses the same checks and the same verifyIdCard("2", ...) call as the role 2 first
            // step in onViewClicked.
            presenter.verifyIdCard("2", legalPersonName, legalCardNumberText);
        }
        if ("2".equals(face)) {
            layout_user.setVisibility(View.GONE);
            layout_company.setVisibility(View.VISIBLE);
            // Role 1 continues to company verification from the company step, so its button keeps
            // the next label. Other roles submit directly from that step, so the button shows the
            // confirm label.
            if ("1".equals(role)) {
                bt_next.setText("下一步");
            } else {
                bt_next.setText("确认");
            }
        }
        if ("4".equals(face)) {
            // The title switches to the authorisation letter page, both earlier step layouts are
            // hidden, and next_tg plus its tip appear so the letter can be skipped.
            tvTitle.setText("企业授权书");
            layout_user.setVisibility(View.GONE);
            layout_company.setVisibility(View.GONE);
            next_tg.setVisibility(View.VISIBLE);
            next_tgtip.setVisibility(View.VISIBLE);
            layout_enterprise.setVisibility(View.VISIBLE);
            bt_next.setText("确认");
        }
    }

    @Override
    public void showInvoice(InvoiceMsg body) {

    }

    /**
     * Handles three kinds of returned result: images chosen in the picker, a slot being cleared
     * (request 44), and request 1200, which closes this screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns paths under "select_result", and they are recognised with the current
        // imageType; the loading dialog is shown right after the request and closed in
        // showOcrBack.
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> imgs = data.getStringArrayListExtra("select_result");
            presenter.recognizeImages(this, imgs, imageType, "");
            loadingDialog = new Loading_view(this, R.style.Loading_view);
            loadingDialog.txt("上传中");
            loadingDialog.show();
        }
        // The int "result" uses the same slot codes as imageType. Each branch resets that slot's
        // image to its placeholder, empties its URL and OCR fields, and hides its change label, so
        // the next-step checks fail until the slot is filled again.
        if (requestCode == 44 && data != null) {
            Bundle extras = data.getExtras();
            int result = extras.getInt("result");
            if (result == 1) {
                // Clearing the own front also empties the name and number boxes, because they came
                // from that side's OCR.
                presenter.resetImage(addIdFront, R.drawable.shenfenzheng1);
                idFrontUrl = "";
                Et_Name.setText("");
                Et_CardNum.setText("");
                gender = "";
                birthday = "";
                idAddress = "";
                nationality = "";
                iv_change1.setVisibility(View.INVISIBLE);
            }
            if (result == 2) {
                // The back side only carries validity dates, so those are all that is cleared with
                // the URL.
                presenter.resetImage(addIdBack, R.drawable.shenfenzheng2);
                idBackUrl = "";
                validStart = "";
                validEnd = "";
                iv_change2.setVisibility(View.INVISIBLE);
            }
            if (result == 11) {
                presenter.resetImage(addIdFrontf, R.drawable.shenfenzheng1);
                legalFrontUrl = "";
                Et_Namef.setText("");
                Et_CardNumf.setText("");
                legalGender = "";
                legalBirthday = "";
                legalAddress = "";
                legalNation = "";
                iv_change1f.setVisibility(View.INVISIBLE);
            }
            if (result == 22) {
                presenter.resetImage(addIdBackf, R.drawable.shenfenzheng2);
                legalBackUrl = "";
                legalValidStart = "";
                legalValidEnd = "";
                iv_change2f.setVisibility(View.INVISIBLE);
            }
            // Clearing the licence also empties the four company edit boxes, which the company
            // step requires, so a new licence or typed values are needed.
            if (result == 0) {
                presenter.resetImage(addCompanyFront, R.drawable.yingyezhizhao);
                businessLicenseUrl = "";
                Et_idfrname.setText("");
                Et_company.setText("");
                Et_companyid.setText("");
                Et_companyaddress.setText("");
                registeredFund = "";
                companyType = "";
                buildDate = "";
                businessScope = "";
                iv_change3.setVisibility(View.INVISIBLE);
            }
            // Only the URL and image are reset; the authorisation step itself adds no check on
            // this URL.
            if (result == 4) {
                enterpriseAuthUrl = "";
                presenter.resetImage(iv_enterprise, R.drawable.qiyeshouquan);
                iv_changeShouQuan.setVisibility(View.INVISIBLE);
            }
        }
        // Request 1200 is checked without looking at data; it reports result true under code 1200
        // and finishes, passing the outcome on to whoever opened this screen.
        if (requestCode == 1200) {
            Intent i = new Intent();
            i.putExtra("result", true);
            setResult(1200, i);
            finish();
        }
    }
    /**
     * Receives the recognition and upload outcome. The dialog is closed first, and url is shown as
     * a toast message for both "error" and "ok". Only "ok" stores the uploaded cosUrl and OCR
     * fields into the slot chosen by imageType.
     */
    @Override
    public void showOcrBack(String result, String url, OcrBean ocrBean) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (result.equals("error")) {
            ToastUtil.showToast(url);
        }
        if (result.equals("ok")) {
            ToastUtil.showToast(url);
            if (imageType == 1) {
                // Front-side OCR gives the name and number for the edit boxes, which the user can
                // still change before pressing next.
                idFrontUrl = ocrBean.cosUrl;
                Et_Name.setText(ocrBean.idCardName);
                Et_CardNum.setText(ocrBean.idCardNumber);
                iv_change1.setVisibility(View.VISIBLE);
                gender = ocrBean.gender;
                birthday = ocrBean.dayOfBirth;
                idAddress = ocrBean.address;
                nationality = ocrBean.nationality;
            }
            if (imageType == 11) {
                legalFrontUrl = ocrBean.cosUrl;
                Et_Namef.setText(ocrBean.idCardName);
                Et_CardNumf.setText(ocrBean.idCardNumber);
                legalGender = ocrBean.gender;
                legalBirthday = ocrBean.dayOfBirth;
                legalAddress = ocrBean.address;
                legalNation = ocrBean.nationality;
                iv_change1f.setVisibility(View.VISIBLE);
            }
            // Back-side OCR only supplies validity dates, stored next to the URL.
            if (imageType == 2) {
                idBackUrl = ocrBean.cosUrl;
                validStart = ocrBean.validDateStartStr;
                validEnd = ocrBean.validDateEndStr;
                iv_change2.setVisibility(View.VISIBLE);
            }
            if (imageType == 22) {
                legalBackUrl = ocrBean.cosUrl;
                legalValidStart = ocrBean.validDateStartStr;
                legalValidEnd = ocrBean.validDateEndStr;
                iv_change2f.setVisibility(View.VISIBLE);
            }
            // Licence OCR fills the four company edit boxes; the company step later requires the
            // legal name box to match the legal card name.
            if (imageType == 0) {
                businessLicenseUrl = ocrBean.cosUrl;
                iv_change3.setVisibility(View.VISIBLE);
                Et_idfrname.setText(ocrBean.legalName);
                Et_company.setText(ocrBean.companyName);
                Et_companyid.setText(ocrBean.creditCode);
                Et_companyaddress.setText(ocrBean.address);
                registeredFund = ocrBean.registeredFund;
                companyType = ocrBean.type;
                buildDate = ocrBean.buildDate;
                businessScope = ocrBean.businessScope;
            }
            // The letter slot stores only the URL and shows its change label; no OCR fields are
            // used.
            if (imageType == 4) {
                enterpriseAuthUrl = ocrBean.cosUrl;
                iv_changeShouQuan.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The back key moves back one step. From the card step it reports result false under code 1200
     * and finishes, from the company step it returns to the card step, and from the authorisation
     * step it returns to the company step. The key press is consumed even when no visibility
     * pattern matches.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (layout_user.getVisibility() == View.VISIBLE && layout_company.getVisibility() == View.GONE) {
                Intent i = new Intent();
                i.putExtra("result", false);
                setResult(1200, i);
                finish();
            } else if (layout_user.getVisibility() == View.GONE && layout_company.getVisibility() == View.VISIBLE) {
                layout_user.setVisibility(View.VISIBLE);
                layout_company.setVisibility(View.GONE);
                // Leaving the company step also hides the authorisation widgets, so the card step
                // starts with them hidden.
                layout_enterprise.setVisibility(View.GONE);
                next_tg.setVisibility(View.GONE);
                next_tgtip.setVisibility(View.GONE);
                bt_next.setText("下一步");
            } else if (layout_user.getVisibility() == View.GONE && layout_company.getVisibility() == View.GONE && layout_enterprise.getVisibility() == View.VISIBLE) {
                next_tg.setVisibility(View.GONE);
                next_tgtip.setVisibility(View.GONE);
                layout_user.setVisibility(View.GONE);
                layout_enterprise.setVisibility(View.GONE);
                layout_company.setVisibility(View.VISIBLE);
                bt_next.setText("下一步");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showFileUrls(String url, String data) {

    }

    @Override
    public void setCertified(boolean flag) {

    }

    @Override
    public void onUploadFinished() {

    }

    @Override
    public void onDetectFinish(String token, int errorCode, String errorMessage, String data) {

    }

    @Override
    public void onPreFinish(String token, int errorCode, String errorMessage) {

    }

    @Override
    public void onPreStart() {

    }

    /**
     * All listed clicks go through one handler. Nothing runs unless XUtil.isFastClick returns
     * true, and the soft keyboard is closed before any branch.
     */
    @OnClick({R.id.ShowBack, R.id.tv_download_auth, R.id.iv_enterprise, R.id.next_tg, R.id.lin_agreement, R.id.addIdFrontf, R.id.addIdBackf, R.id.addCompanyFront, R.id.bt_next, R.id.addIdFront, R.id.addIdBack})
    public void onViewClicked(View view) {
        if (XUtil.isFastClick()) {
            XUtil.closeSoftKeyboard();
            switch (view.getId()) {
                // Uses the same step checks as onKeyDown. When no known visibility pattern
                // matches, it clears stored preferences with SpUtil.removeAll and opens
                // SplashActivity instead.
                case R.id.ShowBack://返回
                    if (layout_user.getVisibility() == View.VISIBLE && layout_company.getVisibility() == View.GONE) {
                        Intent i = new Intent();
                        i.putExtra("result", false);
                        setResult(1200, i);
                        finish();
                    } else if (layout_user.getVisibility() == View.GONE && layout_company.getVisibility() == View.VISIBLE) {
                        layout_user.setVisibility(View.VISIBLE);
                        layout_company.setVisibility(View.GONE);
                        bt_next.setText("下一步");
                    } else if (layout_user.getVisibility() == View.GONE && layout_company.getVisibility() == View.GONE && layout_enterprise.getVisibility() == View.VISIBLE) {
                        next_tg.setVisibility(View.GONE);
                        next_tgtip.setVisibility(View.GONE);
                        layout_user.setVisibility(View.GONE);
                        layout_enterprise.setVisibility(View.GONE);
                        layout_company.setVisibility(View.VISIBLE);
                        bt_next.setText("下一步");
                    } else {
                        SpUtil.removeAll();
                        ActivityUtil.startActivity(SplashActivity.class, true);
                    }
                    break;
                // A second timing gate, XUtil.isUpFast, must also pass before the letter download
                // starts.
                case R.id.tv_download_auth: //下载企业授权书
                    if (!XUtil.isUpFast()) {
                        return;
                    }
                    ShipperUtils.downShouQuan(this);
                    break;
                // Toggles between 0 and 1 and swaps the tick drawable to match, so the icon always
                // reflects agreementChecked.
                case R.id.lin_agreement:   //点击我同意
                    if (agreementChecked == 0) {
                        agreementChecked = 1;
                        iv_choose.setBackgroundResource(R.drawable.ic_selected);
                    } else {
                        agreementChecked = 0;
                        iv_choose.setBackgroundResource(R.drawable.ic_not_selected);
                    }
                    break;
                // Each image slot sets imageType before calling selectImage with its current URL
                // and the same code; results that come back later rely on that value.
                case R.id.iv_enterprise:    //选择图片 企业授权书
                    imageType = 4;
                    presenter.selectImage(this, enterpriseAuthUrl, 4);
                    break;
                case R.id.addCompanyFront://选择图片 for 营业执照
                    imageType = 0;
                    presenter.selectImage(this, businessLicenseUrl, 0);
                    break;
                case R.id.addIdFront: //选择图片for身份证人像面
                    imageType = 1;
                    presenter.selectImage(this, idFrontUrl, 1);
                    break;
                case R.id.addIdBack: //选择图片 for 身份证国徽面
                    imageType = 2;
                    presenter.selectImage(this, idBackUrl, 2);
                    break;
                case R.id.addIdFrontf://选择图片 for法人身份证人像面
                    imageType = 11;
                    presenter.selectImage(this, legalFrontUrl, 11);
                    break;
                case R.id.addIdBackf://选择图片 for法人身份证国徽面
                    imageType = 22;
                    presenter.selectImage(this, legalBackUrl, 22);
                    break;
                // next_tg and bt_next share this path; which button was pressed only matters on
                // the authorisation step, for enterpriseAuth.
                case R.id.next_tg://下一步
                case R.id.bt_next://下一步
                    if (!XUtil.isUpFast()) {
                        return;
                    }
                    // All edit boxes are read on every press, so the later steps also use the card
                    // names and numbers as they are now on screen.
                    idCardName = Et_Name.getText().toString().trim();
                    legalPersonName = Et_Namef.getText().toString().trim();
                    idCardNumber = Et_CardNum.getText().toString().trim();
                    legalCardNumberText = Et_CardNumf.getText().toString().trim();
                    companyLegalName = Et_idfrname.getText().toString().trim();
                    companyName = Et_company.getText().toString().trim();
                    creditCode = Et_companyid.getText().toString().trim();
                    companyAddress = Et_companyaddress.getText().toString().trim();
                    // Card step: role 2 needs both legal images, a name and a number, while role 1
                    // needs its own. Each passing role asks the presenter to verify the card.
                    if (layout_user.getVisibility() == View.VISIBLE && layout_company.getVisibility() == View.GONE) {
                        if (role.equals("2")) {
                            if (StringUtils.isNull(legalFrontUrl) || StringUtils.isNull(legalBackUrl)) {
                                ToastUtil.showToast(getString(R.string.idcard_push));
                                return;
                            }
                            if (StringUtils.isNull(legalPersonName)) {
                                ToastUtil.showToast(getString(R.string.legal_real_name_hint));
                                return;
                            }
                            if (StringUtils.isNull(legalCardNumberText)) {
                                ToastUtil.showToast(getString(R.string.legal_identity_card));
                                return;
                            }
                            // The check is skipped when no number was loaded. For example, a
                            // loaded number "A" with a typed "B" shows a toast and stops before
                            // verification.
                            if (!StringUtils.isNull(legalIdCardNumber) && !legalCardNumberText.equals(legalIdCardNumber)) {
                                ToastUtil.showToast("企业信息身份选择有误");
                                return;
                            }
                            presenter.verifyIdCard("2", legalPersonName, legalCardNumberText);
                        }
                        if (role.equals("1")) {
                            if (StringUtils.isNull(idFrontUrl) || StringUtils.isNull(idBackUrl)) {
                                ToastUtil.showToast(getString(R.string.idcard_push));
                                return;
                            }
                            if (StringUtils.isNull(idCardName)) {
                                ToastUtil.showToast(getString(R.string.real_name_hint));
                                return;
                            }
                            if (StringUtils.isNull(idCardNumber)) {
                                ToastUtil.showToast(getString(R.string.identity_card));
                                return;
                            }
                            presenter.verifyIdCard("1", idCardName, idCardNumber);
                        }
                    } else if (layout_user.getVisibility() == View.GONE && layout_company.getVisibility() == View.VISIBLE) {
                        // Company step: the licence URL, legal name, company name, credit code,
                        // address and agreement are required, in that order.
                        if (StringUtils.isNull(businessLicenseUrl)) {
                            ToastUtil.showToast(getString(R.string.up_shop_certificate));
                            return;
                        }
                        if (StringUtils.isNull(companyLegalName)) {
                            ToastUtil.showToast(getString(R.string.input_legal_name));
                            return;
                        }
                        // Exact comparison after trimming with the legal card name box, for either
                        // role; any spelling difference stops the step.
                        if (!companyLegalName.equals(legalPersonName)) {
                            ToastUtil.showToast("法人身份证信息与营业执照信息不符");
                            return;
                        }
                        if (StringUtils.isNull(companyName)) {
                            ToastUtil.showToast(getString(R.string.input_company_name));
                            return;
                        }
                        if (StringUtils.isNull(creditCode)) {
                            ToastUtil.showToast(getString(R.string.input_credit_code));
                            return;
                        }
                        if (StringUtils.isNull(companyAddress)) {
                            ToastUtil.showToast(getString(R.string.input_company_address));
                            return;
                        }
                        if (agreementChecked == 0) {
                            ToastUtil.showToast("请同意开通企业钱包");
                            return;
                        }
                        // Role 2 submits legal card and licence data directly with
                        // registrationStatus "2". Any other role goes through verifyCompany, which
                        // passes the company data and the own card name and number.
                        IdentityFileImg imageBean = new IdentityFileImg();
                        if ("2".equals(role)) {
                            imageBean.legalIdCardName = legalPersonName;
                            imageBean.legalIdCardNumber = legalCardNumberText;
                            imageBean.legalIdCardPositiveUrl = legalFrontUrl;
                            imageBean.legalIdCardNegativeUrl = legalBackUrl;
                            imageBean.legalSex = legalGender;
                            imageBean.legalNation = legalNation;
                            imageBean.legalDayOfBirth = legalBirthday;
                            imageBean.legalIdCardAddress = legalAddress;
                            imageBean.legalValidityEndStr = legalValidEnd;
                            imageBean.legalValidityBeginStr = legalValidStart;

                            imageBean.businessLicenseUrl = businessLicenseUrl;
                            imageBean.legalName = companyLegalName;
                            imageBean.companyName = companyName;
                            imageBean.creditCode = creditCode;
                            imageBean.address = companyAddress;
                            imageBean.registeredFund = registeredFund;
                            imageBean.buildDate = buildDate;
                            imageBean.type = companyType;
                            imageBean.businessScope = businessScope;
                            imageBean.registrationStatus = "2";
                            presenter.submitIdentity(this, imageBean);
                        } else {
                            presenter.verifyCompany(1, companyName, companyLegalName, creditCode, idCardName, idCardNumber);
                        }
                    } else if (layout_user.getVisibility() == View.GONE && layout_company.getVisibility() == View.GONE && layout_enterprise.getVisibility() == View.VISIBLE) {
                        // Authorisation step: submits every collected field with
                        // registrationStatus "1". enterpriseAuth holds the uploaded letter URL for
                        // bt_next and is empty for next_tg.
                        IdentityFileImg imageBean = new IdentityFileImg();
                        if (view.getId() != R.id.next_tg) {
                            imageBean.enterpriseAuth = enterpriseAuthUrl;
                        } else {
                            imageBean.enterpriseAuth = "";
                        }
                        imageBean.legalIdCardName = legalPersonName;
                        imageBean.legalIdCardNumber = legalCardNumberText;
                        imageBean.legalIdCardPositiveUrl = legalFrontUrl;
                        imageBean.legalIdCardNegativeUrl = legalBackUrl;
                        imageBean.legalSex = legalGender;
                        imageBean.legalNation = legalNation;
                        imageBean.legalDayOfBirth = legalBirthday;
                        imageBean.legalIdCardAddress = legalAddress;
                        imageBean.legalValidityEndStr = legalValidEnd;
                        imageBean.legalValidityBeginStr = legalValidStart;

                        // This final submission sends both the own card set and the legal card
                        // set; on this path no check is made that either set is filled.
                        imageBean.cardName = idCardName;
                        imageBean.idCardNumber = idCardNumber;
                        imageBean.urlFront = idFrontUrl;
                        imageBean.urlNegative = idBackUrl;
                        imageBean.gender = gender;
                        imageBean.nationality = nationality;
                        imageBean.dayOfBirth = birthday;
                        imageBean.idCardAddress = idAddress;
                        imageBean.validDateEndStr = validEnd;
                        imageBean.validDateStartStr = validStart;

                        imageBean.businessLicenseUrl = businessLicenseUrl;
                        imageBean.legalName = companyLegalName;
                        imageBean.companyName = companyName;
                        imageBean.creditCode = creditCode;
                        imageBean.address = companyAddress;
                        imageBean.registeredFund = registeredFund;
                        imageBean.buildDate = buildDate;
                        imageBean.type = companyType;
                        imageBean.businessScope = businessScope;

                        imageBean.registrationStatus = "1";
                        presenter.submitIdentity(this, imageBean);
                    }
                    break;
            }
        }
    }
}
