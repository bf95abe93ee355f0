/*
 * Callbacks that AccountPresenter fires after its requests: one success method for each operation
 * that reports back, and one onFailure shared by all of them.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseView;

public interface AccountView extends XBaseView {
    //登录
    void onLoginSuccess(XBaseBean xBaseBean);
    //重置密码
    void onResetSuccess(XBaseBean xBaseBean);
    //修改密码
    void onChangeSuccess(XBaseBean xBaseBean);
    //绑定手机号
    void onBindSuccess(XBaseBean xBaseBean);
    //请求失败
    void onFailure(String errMsg);
}
