/*
 * Lets the user view an order's saved remarks, or add a new one with company, device and remark
 * text, up to five uploaded photos and the current location. showRemarkText receives a bucket and
 * keys and builds the COS TransferManager. onActivityResult passes that manager to the presenter
 * for the picked images, and showImageUrls appends the returned URLs. The mode field switches
 * between the saved list (1) and the entry form (0) through switchMode, and both back paths
 * consult it. Location fixes arrive asynchronously and fill the fields sent with a submission.
 */
package com.zenvano.sfshipper.module.tab.Order.details.remarkimg;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.donkingliang.imageselector.ShowPicListActivity;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.view.Loading_view;
import com.gyf.immersionbar.ImmersionBar;
import com.permissionx.guolindev.PermissionX;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.OrderRemarkImgAdapter;
import com.zenvano.sfshipper.adapter.UpImageOtherAdapter;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.model.OrderRemarksImg;
import com.zenvano.sfshipper.beans.model.OrderRemarksImgBean;
import com.zenvano.sfshipper.util.CosServiceFactory;
import com.zenvano.sfshipper.util.DeplayInputCharacterLenghtEditText;
import com.zenvano.sfshipper.util.SpUtil;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;
import com.zenvano.sfshipper.util.view.EditTextButtonWatcher;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrderRemarksView;

public class UploadOrderRemarkActivity extends XBaseActivity<RemarkImgPresenter> implements OrderRemarksView {

	/**
	 * Stays null until showRemarkText receives the bucket and keys.
	 */
	TransferManager transferManager;

	Loading_view loadingView;

	UpImageOtherAdapter upImageAdapter;
	OrderRemarkImgAdapter remarkImgAdapter;

	String orderNo;
	/**
	 * 0 means the entry form is showing and 1 means the saved-remark list is showing. Only
	 * switchMode sets it, so before the first switchMode call it holds the default 0.
	 */
	int mode;

	/**
	 * These are parallel lists. The image URL at index i has its camera flag at the same index in
	 * imageFlags (1 for a single camera shot, 0 otherwise), so every add or remove must change
	 * both lists.
	 */
	ArrayList<String> imagePaths = new ArrayList<>();
	ArrayList<Integer> imageFlags = new ArrayList<>();

	boolean ready = true;

	private List<OrderRemarksImg> remarks = new ArrayList<>();

	/**
	 * Empty until the first successful location fix, and submitted empty if no fix ever arrives.
	 */
	String latitude = "", longitude = "";
	String address = "";

	AMapLocationClient locationClient;

	/**
	 * Whether the latest picker result came from the camera. showImageUrls reads it when that
	 * upload's URLs come back.
	 */
	Boolean isCamera;

	EditTextButtonWatcher buttonWatcher;

	@BindView(R.id.tvTitle) TextView tvTitle;
	@BindView(R.id.ShowBack) RelativeLayout ShowBack;
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.next) Button next;
	@BindView(R.id.lin_imgother) LinearLayout lin_imgother;
	@BindView(R.id.lin_upother) LinearLayout lin_upother;
	@BindView(R.id.et_company) EditText et_company;
	@BindView(R.id.et_device) EditText et_device;
	@BindView(R.id.et_remark) DeplayInputCharacterLenghtEditText et_remark;
	@BindView(R.id.rvImage) RecyclerView rvImage;
	@BindView(R.id.recycler_view) RecyclerView recycler_view;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_uploadorder_remark;
	}

	@Override
	public void initData() {

	}

	@Override
	public void initView() {
		ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_2684FF).statusBarDarkFont(true)
				.navigationBarDarkIcon(true)
				.init();
		ShowBack.setVisibility(View.VISIBLE);
		toolbar.setBackgroundColor(Color.WHITE);
		tvTitle.setTextColor(getResources().getColor(R.color.color_FFFFFF));
		tvTitle.setText("备注");

		presenter.fetchUploadKey();

		Intent intent = getIntent();
		orderNo = intent.getStringExtra("orderNo");
		presenter.loadRemarkImgs(orderNo);

		// 申请定位权限
		requestPermissions();

		// Four-column grid of the images chosen for the new remark.
		rvImage.setLayoutManager(new GridLayoutManager(this, 4));
		upImageAdapter = new UpImageOtherAdapter(this, imagePaths);
		upImageAdapter.setOnItemClickListener(new UpImageOtherAdapter.OnItemClickListener() {
			@Override
			public void onItemShowImg(View view, int position) {
				ShowPicListActivity.openActivity(UploadOrderRemarkActivity.this, imagePaths, position, false, true);
			}

			@Override
			public void onItemRemove(View view, int position) {
				// Removes the same index from both parallel lists so URLs and flags stay aligned,
				// then reports the new image count to the button watcher.
				imagePaths.remove(position);
				imageFlags.remove(position);
				upImageAdapter.refresh(imagePaths);
				buttonWatcher.setChoose(imagePaths.size());
				upImageAdapter.notifyDataSetChanged();
			}

			@Override
			public void onTakePhotoClick() {
				// 权限申请：相机权限 + 存储读写（分版本选择权限）
				java.util.List<String> perms = new java.util.ArrayList<>();
				perms.add(Manifest.permission.CAMERA);
				// From API 33 (TIRAMISU) reading images needs READ_MEDIA_IMAGES. Older releases
				// use the legacy external storage permissions instead.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					perms.add(Manifest.permission.READ_MEDIA_IMAGES);
				} else {
					perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
					perms.add(Manifest.permission.READ_EXTERNAL_STORAGE);
				}
				PermissionX.init(UploadOrderRemarkActivity.this)
						.permissions(perms)
						.explainReasonBeforeRequest()
						.onExplainRequestReason((scope, denied, beforeRequest) ->
								scope.showRequestReasonDialog(denied, "上传备注照片需要您同意并开启相机和存储权限", "确定"))
						.request((allGranted, grantedList, deniedList) -> {
							if (allGranted) {
								openImageSelector();
							} else {
								ToastUtil.showToast("请检查相机和存储权限，用于实时上传照片");
							}
						});
			}
		});
		rvImage.setAdapter(upImageAdapter);
		upImageAdapter.SetRemove(true);

		recycler_view.setLayoutManager(new LinearLayoutManager(this));
		remarkImgAdapter = new OrderRemarkImgAdapter(R.layout.item_remarksimgs, remarks);
		recycler_view.setAdapter(remarkImgAdapter);

		// The watcher is built on the submit button and the three text fields. The setChoose calls
		// elsewhere keep it told of the current image count.
		buttonWatcher = new EditTextButtonWatcher(next, et_company, et_remark, et_device);
		et_company.addTextChangedListener(buttonWatcher);
		et_remark.addTextChangedListener(buttonWatcher);
		et_device.addTextChangedListener(buttonWatcher);
	}

	@Override
	protected RemarkImgPresenter createPresenter() {
		return new RemarkImgPresenter(this);
	}

	@Override
	public void showRemarkImages(List<OrderRemarksImg> bean) {
		remarks.clear();
		remarks.addAll(bean);
		remarkImgAdapter.setNewData(bean);
		// With no saved remarks the form opens directly; otherwise the saved list is shown.
		if (remarks.size() == 0) {
			switchMode(true);
		} else {
			switchMode(false);
		}
	}

	@Override
	public void showSubmitResult(Boolean flag) {
		if (flag) {
			ToastUtil.showToast("提交完成");
			// Returns to the list and reloads it so the new remark appears.
			switchMode(false);
			presenter.loadRemarkImgs(orderNo);
		}
	}

	@Override
	public void showRemarkText(String bucket, String tencentCOSToken, String sk) {
		// Builds a COS client for the ap-beijing region from the supplied bucket and keys. The
		// TransferManager made from it is the one later uploads receive.
		CosXmlService cosXmlService = CosServiceFactory.getCosXmlService(this, "ap-beijing", bucket, tencentCOSToken, sk, true);

		// 初始化 TransferConfig
		TransferConfig transferConfig = new TransferConfig.Builder().build();
		// 初始化 TransferManager
		transferManager = new TransferManager(cosXmlService, transferConfig);
	}

	/**
	 * 选择图片, 最多5张
	 */
	private void openImageSelector() {
		XUtil.closeSoftKeyboard();
		// Remaining room under the five-image cap. For example, with 3 images already chosen, the
		// picker allows 2 more.
		int maxSelectCount = 5 - imagePaths.size();
		ImageSelector.builder()
				.useCamera(true) // 设置是否使用拍照
				.setSingle(false)  //设置是否单选
				.canPreview(true) //是否可以预览图片
				.setMaxSelectCount(maxSelectCount) // 图片的最大选择数量
				.start(this, 17); // 打开相册
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The loading dialog stays up until showImageUrls dismisses it.
		if (requestCode == 17 && data != null) {
			ArrayList<String> imgs = data.getStringArrayListExtra("select_result");
			isCamera = data.getBooleanExtra("is_camera_image", false);
			presenter.uploadImages(transferManager, imgs, isCamera);
			loadingView = new Loading_view(this, R.style.TransparentProgressDialog);
			loadingView.txt("上传中");
			loadingView.show();
		}
		// Request code 44 carries an int under "result" that names the position to remove. Both
		// parallel lists drop that index.
		if (requestCode == 44 && data != null) {
			Bundle bundle = data.getExtras();
			int position = bundle.getInt("result");
			imagePaths.remove(position);
			imageFlags.remove(position);
			upImageAdapter.refresh(imagePaths);
			upImageAdapter.notifyDataSetChanged();
			buttonWatcher.setChoose(imagePaths.size());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In list mode, back closes the screen. In the form, back returns to the list, or closes
		// the screen when there are no saved remarks to return to. The key event is consumed
		// either way.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			//按下返回键
			if (mode == 1) {
				finish();
			} else {
				if (remarks.size() == 0) {
					finish();
				} else {
					switchMode(false);
				}
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@OnClick({R.id.ShowBack, R.id.next})
	public void onViewClicked(View view) {
		if (XUtil.isFastClick()) {
			XUtil.closeSoftKeyboard();
			switch (view.getId()) {
				// Same back logic as onKeyDown.
				case R.id.ShowBack: {
					if (mode == 1) {
						finish();
					} else {
						if (remarks.size() == 0) {
							finish();
						} else {
							switchMode(false);
						}
					}
					break;
				}
				case R.id.next: {
					if (mode == 0) {
						// Submits only when at least one trimmed text field is non-empty or an
						// image is attached. Otherwise the tap does nothing. Text made only of
						// spaces counts as empty.
						if (!et_company.getText().toString().trim().equals("") ||
								!et_device.getText().toString().trim().equals("") ||
								!et_remark.getText().toString().trim().equals("") ||
								imagePaths.size() != 0) {
							OrderRemarksImgBean remarksBean = new OrderRemarksImgBean(
									orderNo,
									et_company.getText().toString().trim(),
									et_device.getText().toString().trim(),
									et_remark.getText().toString().trim(),
									imagePaths, imageFlags, address, longitude, latitude, "1"
							);
							presenter.saveRemarkImg(remarksBean);
						}
					} else if (mode == 1) {
						// In list mode the button opens a blank form.
						switchMode(true);
					}
					break;
				}
			}
		}
	}

	/**
	 * true clears the text fields and both parallel lists, then shows the entry view with a gray
	 * submit button. false shows the saved list with a blue add button. Form input is not kept
	 * across a switch to the form.
	 */
	public void switchMode(Boolean flag) {
		if (flag) {
			et_company.setText("");
			et_device.setText("");
			et_remark.setText("");
			imagePaths.clear();
			imageFlags.clear();
			upImageAdapter.refresh(imagePaths);
			buttonWatcher.setChoose(imagePaths.size());
			upImageAdapter.notifyDataSetChanged();
			lin_imgother.setVisibility(View.GONE);
			lin_upother.setVisibility(View.VISIBLE);
			mode = 0;
			next.setBackground(getResources().getDrawable(R.drawable.gray_button_background));
			next.setText("提交");
		} else {
			mode = 1;
			lin_imgother.setVisibility(View.VISIBLE);
			lin_upother.setVisibility(View.GONE);
			next.setBackground(getResources().getDrawable(R.drawable.blue_button_background));
			next.setText("添加备注");
		}
	}

	@Override
	public void showImageUrls(ArrayList<String> urls) {
		if (loadingView != null && loadingView.isShowing()) {
			loadingView.dismiss();
		}
		// A single URL takes its flag from isCamera. Several URLs always get flag 0 each; for
		// example, 3 URLs add three 0 flags.
		if (urls.size() == 1) {
			imageFlags.add(isCamera ? 1 : 0);
		} else {
			for (int i = 0; i < urls.size(); i++) {
				imageFlags.add(0);
			}
		}
		imagePaths.addAll(urls);
		upImageAdapter.refresh(imagePaths);
		buttonWatcher.setChoose(imagePaths.size());
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				upImageAdapter.notifyDataSetChanged();
			}
		});
		// The button colour follows whether any image is attached.
		if (imagePaths.size() == 0) {
			next.setBackground(getResources().getDrawable(R.drawable.gray_button_background));
		} else {
			next.setBackground(getResources().getDrawable(R.drawable.blue_button_background));
		}
	}

	// ========== 权限与定位 ==========

	private void requestPermissions() {
		java.util.List<String> perms = new java.util.ArrayList<>();
		perms.add(Manifest.permission.ACCESS_COARSE_LOCATION);
		perms.add(Manifest.permission.ACCESS_FINE_LOCATION);
		// Location starts only after both location permissions are granted. A refusal leaves
		// latitude, longitude and address empty.
		PermissionX.init(this)
				.permissions(perms)
				.explainReasonBeforeRequest()
				.onExplainRequestReason((scope, denied, beforeRequest) ->
						scope.showRequestReasonDialog(denied, "上传照片需要您同意并开启拍照和定位权限", "确定"))
				.request((allGranted, grantedList, deniedList) -> {
					if (allGranted) {
						try {
							AMapLocationClient client = new AMapLocationClient(this);
							locationClient = client;
							AMapLocationClientOption option = new AMapLocationClientOption();
							option.setNeedAddress(true);
							client.setLocationListener(amapLocation -> {
								if (amapLocation != null) {
									// Error code 0 means a valid fix. It is kept in fields for the
									// next submission and also stored in SpUtil under the applat,
									// applon, appaddress and appadcode keys.
									if (amapLocation.getErrorCode() == 0) {
										latitude = amapLocation.getLatitude() + "";
										longitude = amapLocation.getLongitude() + "";
										address = amapLocation.getAddress();
										SpUtil.setString("applat", amapLocation.getLatitude() + "");
										SpUtil.setString("applon", amapLocation.getLongitude() + "");
										SpUtil.setString("appaddress", amapLocation.getAddress() + "");
										SpUtil.setString("appadcode", amapLocation.getAdCode() + "");
										return;
									}
									int gpsStatus = amapLocation.getLocationQualityReport().getGPSStatus();
									String errorTip = "";
									// For GPS status values 1, 2 or 4, the toast also asks the
									// user to check whether location services are on.
									if (gpsStatus == 4 || gpsStatus == 2 || gpsStatus == 1) {
										errorTip += "以及是否开启定位服务";
									}
									ToastUtil.showToast("未获取到定位信息，请检查权限设置" + errorTip);
								}
							});
							option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
							option.setMockEnable(false);
							// Asks for a fix every 30000 ms, so the cached location keeps updating
							// while the screen is open.
							option.setInterval(30000);
							client.setLocationOption(option);
							client.startLocation();
						} catch (Exception e) {
							// A failure while creating or starting the client only shows a toast,
							// and the location fields stay as they were.
							ToastUtil.showToast("请检查定位权限，用于实时上传照片");
						}
					}
				});
	}

	@Override
	protected void onDestroy() {
		// Stops updates and releases the client before the activity ends. The field is null if
		// permission was not granted or the client constructor threw.
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
			locationClient = null;
		}
		super.onDestroy();
	}
}
