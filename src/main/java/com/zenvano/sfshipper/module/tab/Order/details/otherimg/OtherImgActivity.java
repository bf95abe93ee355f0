/*
 * Shows the photos attached to one order, read-only. initView reads the order number from the
 * launching intent's extras and asks the presenter to load the images. It then sets up a vertical
 * list backed by orderImgs. The presenter's later call to showImages refills that list and passes
 * the data to the adapter. The back control closes the screen.
 */
package com.zenvano.sfshipper.module.tab.Order.details.otherimg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.adapter.OrderOtherImgAdapter;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.beans.model.OrderOtherImg;

import java.util.ArrayList;
import java.util.List;

import unnamed.OtherImgPresenter;
import unnamed.OtherImgView;

public class OtherImgActivity extends XBaseActivity<OtherImgPresenter> implements OtherImgView {

	OrderOtherImgAdapter adapter;
	//控件
	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.ShowBack)
	RelativeLayout ShowBack;
	@BindView(R.id.recycler_view)
	RecyclerView recycler_view;
	/**
	 * The adapter gets this list when it is built. showImages clears and refills it but never
	 * replaces the reference.
	 */
	private List<OrderOtherImg> orderImgs = new ArrayList<>();
	/**
	 * Stays null when the intent has no extras, and is then passed to the presenter as is.
	 */
	private String orderNo;

	@Override
	protected OtherImgPresenter createPresenter() {
		return new OtherImgPresenter(this);
	}

	@Override
	protected void initView() {
		ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_2684FF).statusBarDarkFont(true).init();
		ShowBack.setVisibility(View.VISIBLE);
		tvTitle.setTextColor(getResources().getColor(R.color.color_FFFFFF));
		tvTitle.setText("其他照片");
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			orderNo = bundle.getString("orderNo");
		}
		presenter.loadOtherImages(orderNo);
		recycler_view.setLayoutManager(new LinearLayoutManager(this));
		adapter = new OrderOtherImgAdapter(R.layout.item_orderimgs, orderImgs);
		recycler_view.setAdapter(adapter);
	}

	@Override
	public void showImages(List<OrderOtherImg> beans) {
		orderImgs.clear();
		orderImgs.addAll(beans);
		adapter.setNewData(beans);
	}

	@Override
	protected void initData() {

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_orderrecord;
	}

	@OnClick({R.id.ShowBack})
	public void onViewClicked(View view) {
		if (view.getId() == R.id.ShowBack) {
			finish();
		}
	}

}
