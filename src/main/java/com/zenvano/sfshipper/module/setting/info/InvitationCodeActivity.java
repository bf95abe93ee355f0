/*
 * Shows the user's invitation code, taken from the launching intent, and a QR image fetched from
 * ApiUrls.qrCodeUrl with the stored token appended. initData fills in the code text, and initView
 * styles the status bar and title and starts the image load. onViewClicked then handles going
 * back, copying the code, and saving the loaded QR bitmap. The code and the QR URL are kept in
 * fields so the click handler can use what setup produced.
 */
package com.zenvano.sfshipper.module.setting.info;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BaseBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.util.ShipperUtils;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;

import unnamed.ApiUrls;
import unnamed.CompanyInfoPresenter;

public class InvitationCodeActivity extends XBaseActivity {
  @BindView(R.id.tv_invitation_code)
  TextView tv_invitation_code;

  @BindView(R.id.ShowBack)
  RelativeLayout ShowBack;

  @BindView(R.id.iv_qr_code)
  ImageView iv_qr_code;

  @BindView(R.id.tv_title)
  TextView tvTitle ;


  private String inviteQrUrl = "";
  private String inviteCode = "";

  /**
   * Returns null, so this screen runs without a presenter.
   */
  @Override
  protected CompanyInfoPresenter createPresenter() {
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_invitationcode;
  }

  @Override
  protected void initData() {
    BaseBundle bundle = getIntent().getExtras();
    if (bundle != null) {
       // getString returns null when the extra is absent, so inviteCode can become null here. The
       // copy branch guards against that with StringUtils.isNullString.
       inviteCode = bundle.getString("inviteCode");
      tv_invitation_code.setText(inviteCode);
    }
  }

  @Override
  protected void initView() {
    ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorTranslucent).statusBarDarkFont(true).init();
    ShowBack.setVisibility(View.VISIBLE);
    tvTitle.setTextColor(getResources().getColor(R.color.white));
    tvTitle.setText("我的邀请码");
    // The URL is the base address plus the value SpUtil holds under the key "token". Glide loads
    // it asynchronously, so iv_qr_code may hold no bitmap until the request finishes.
    inviteQrUrl = ApiUrls.qrCodeUrl + SpUtil.getString("token");
    Glide.with(this).load(inviteQrUrl).into(iv_qr_code);
  }

  @OnClick({R.id.ShowBack, R.id.tv_copy_code, R.id.tv_invitation_code, R.id.save_qr_code_to_local})
  public void onViewClicked(View view) {
    // A click is handled only when XUtil.isFastClick() returns true; otherwise it is ignored.
    if (XUtil.isFastClick()) {
      switch (view.getId()) {
        case R.id.ShowBack:
           this.finish();
          break;
        case R.id.tv_copy_code:
        // Tapping the code text copies the code, exactly as the copy button does.
        case R.id.tv_invitation_code:
          if (!StringUtils.isNullString(inviteCode)) {
            StringUtils.copyText(this, inviteCode);
          }
          break;
        case R.id.save_qr_code_to_local:
          // the QR image may not have loaded yet
          if (!StringUtils.isNullString(inviteQrUrl) && iv_qr_code.getDrawable() instanceof BitmapDrawable) {
            // The cast is safe only because of the instanceof check above. The bitmap saved is the
            // one Glide placed in the view, not a fresh download.
            ImageView imageView = iv_qr_code;
            BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.getDrawable();
            Bitmap bitmap = bitmapDrawable.getBitmap();
            ShipperUtils.savebitmap(this, bitmap);
          }else{
            // Reached when the URL is empty or when the view's drawable is null or some other
            // drawable type; in that case the handler only shows a toast.
            ToastUtil.showToast("未获取到二维码图片，请您检查网络后，重新打开本页面试试");
          }
          break;

      }
    }
  }
}
