/*
 * Shows the active backend environment and its endpoints, and lets the user switch among four
 * presets with a radio group. initView fills the labels from PropertyUtils and preselects the
 * button that matches the stored environment. Only after that does it attach the change listener.
 * Each change writes the new type through ConfigManager when it differs from the stored one, then
 * ends the process a second later. The back view closes the screen; the view fields and the clicks
 * are wired by the ButterKnife binding.
 */
package com.zenvano.sfshipper.util.config;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.util.view.ClearEditText;

public class ChangeUrlEnvActivity extends XBaseActivity {

    @BindView(R.id.ShowBack)
    RelativeLayout ShowBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_env)
    TextView tv_env;
    @BindView(R.id.tv_Env_Show)
    TextView tv_Env_Show;

    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_test)
    RadioButton rb_test;

    @BindView(R.id.et_mqtt_url)
    ClearEditText et_mqtt_url;
    @BindView(R.id.et_base_url)
    ClearEditText et_base_url;

    @BindView(R.id.ll_set_env)
    LinearLayout ll_set_env;
    @BindView(R.id.btn_ok)
    Button btn_ok;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_url_env;
    }

    @Override
    protected XBasePresenter createPresenter() {
        return null;
    }

    /**
     * Shows the toast, then kills the app's own process 1000 ms later through a Handler on the
     * calling thread's looper, which gives the toast time to appear. Every radio change reaches
     * this, even when the stored environment already matched.
     */
    private void setRestart(){
        Toast.makeText(ChangeUrlEnvActivity.this,"1s后关闭App，重启生效",Toast.LENGTH_SHORT).show();
        // 延迟1秒后退出
        new Handler().postDelayed(() -> {
            // 结束当前进程
            android.os.Process.killProcess(android.os.Process.myPid());
        }, 1000);
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色,不然状态栏为透明色,还有一些图片需要 填充颜色才不会错乱
                .statusBarColor(R.color.white)//指定状态栏颜色
                .statusBarDarkFont(true)//状态栏深色字体
                .init();
        ShowBack.setVisibility(View.VISIBLE);

        tvTitle.setTextColor(getResources().getColor(R.color.common_t4));
        tvTitle.setText("URL 环境");

        tv_env.setText("当前测试环境："+PropertyUtils.getEnvironmentName());

        // Builds a multi-line summary of four values read from PropertyUtils; string concatenation
        // turns a null value into the text "null".
        tv_Env_Show.setText(" url ： "+PropertyUtils.getApiBaseUrl()
                +"\n mqtt： "+PropertyUtils.getApiMqttUrl()
                +"\n\n socket one："+"\n     "+PropertyUtils.getSocketAddress()
                +"\n\n socket two："+"\n     "+PropertyUtils.getSocketKey());
        // The preselection runs before the listener is attached below, so this programmatic check
        // neither saves anything nor kills the process. CUSTOM also reveals the ll_set_env panel,
        // and any unlisted value falls back to the DEV button.
        ConfigManager.EnvironmentType env = PropertyUtils.environmentMap();
        switch (env) {
            case DEV:
                mRadioGroup.check(R.id.rb_dev);
                break;
            case PRE:
                mRadioGroup.check(R.id.rb_pre);
                break;
            case PRODUCT:
                mRadioGroup.check(R.id.rb_product);
                break;
            case CUSTOM:
                mRadioGroup.check(R.id.rb_test);
                ll_set_env.setVisibility(View.VISIBLE);
                break;
            default:
                mRadioGroup.check(R.id.rb_dev);
        }

        // Each branch saves its type only when ConfigManager reports a different one, then always
        // schedules the restart; an ID outside the four buttons does nothing.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // checkedId：选中的RadioButton的ID
            switch (checkedId) {
                case R.id.rb_dev:

                    if (ConfigManager.getDefault().getAppEnv() != ConfigManager.EnvironmentType.DEV){
                        ConfigManager.getDefault().saveAppEnv(ConfigManager.EnvironmentType.DEV);
                    }
                    setRestart();
                    break;
                case R.id.rb_test:
                    if (ConfigManager.getDefault().getAppEnv() != ConfigManager.EnvironmentType.CUSTOM){
                        ConfigManager.getDefault().saveAppEnv(ConfigManager.EnvironmentType.CUSTOM);
                    }
                    setRestart();
                    break;
                case R.id.rb_pre:

                    if (ConfigManager.getDefault().getAppEnv() != ConfigManager.EnvironmentType.PRE){
                        ConfigManager.getDefault().saveAppEnv(ConfigManager.EnvironmentType.PRE);
                    }
                    setRestart();
                    break;
                case R.id.rb_product:

                    if (ConfigManager.getDefault().getAppEnv() != ConfigManager.EnvironmentType.PRODUCT){
                        ConfigManager.getDefault().saveAppEnv(ConfigManager.EnvironmentType.PRODUCT);
                    }
                    setRestart();
                    break;
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.ShowBack,R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()){
            // Finishes the activity without touching the stored environment.
            case R.id.ShowBack:
                finish();
                break;
            case R.id.btn_ok:

                break;
        }
    }
}
