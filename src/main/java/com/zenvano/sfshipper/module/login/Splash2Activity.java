/*
 * Second splash screen, reached when no token is saved. It asks the presenter to fill the title
 * with the login tip, and its login button opens MainTabActivity and closes this screen. The
 * AuthView callbacks it has to implement do nothing here.
 */
package com.zenvano.sfshipper.module.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.beans.response.UpDate;
import com.zenvano.sfshipper.module.tab.MainTabActivity;

import unnamed.AuthView;

public class Splash2Activity extends XBaseActivity<LoginPresenter> implements AuthView{

	@BindView(R.id.tv_title)
	TextView tv_title;
	@Override
	protected int getLayoutId() {
		return R.layout.activity_splash2;
	}

	@Override
	protected void initData() {

	}

	@Override
	protected LoginPresenter createPresenter() {
		return new LoginPresenter(this);
	}

	/**
	 * finish removes this screen, so going back from the main tabs does not return to it.
	 */
	void goToMain() {
		Intent intent = new Intent(this, MainTabActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	protected void initView() {
		// The presenter writes the tip straight into tv_title.
		presenter.showLoginTip(tv_title);

		// The button goes to the main tabs without any login request.
		findViewById(R.id.btn_do_login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToMain();
			}
		});
	}

	@Override
	public void onNoUpdate() {

	}

	@Override
	public void onSendSmsCode() {

	}

	@Override
	public void onRequestFailed(String s) {

	}

	@Override
	public void onUpdateInfo(UpDate upDate) {

	}

	@Override
	public void openEsign(String s, String s1, boolean b) {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void onErrorCode(XBaseBean bean) {

	}

	@Override
	public void showLoading() {

	}
}
