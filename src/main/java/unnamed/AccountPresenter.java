/*
 * Turns account actions into asynchronous ShipperApi calls and routes each reply back to
 * AccountView. Every method builds the API proxy with retrofitService.createRs, then gives the
 * request and an XBaseObserver to addDisposable from XBasePresenter. The observer calls either a
 * success callback for that operation or the shared onFailure. Each password goes through
 * MD5Util.makeMD5 before it is sent, so the requests carry digests rather than the typed text. No
 * state is kept between calls.
 */
package unnamed;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.util.MD5Util;

public class AccountPresenter extends XBasePresenter<AccountView> {

    public AccountPresenter(AccountView baseView) {
        super(baseView);
    }

    //登录
    public void login(String password) {
        // Login checks only the password. Its MD5 digest goes to checkPassword, and onLoginSuccess
        // receives the whole response bean, not just its result.
        addDisposable(retrofitService.createRs(ShipperApi.class).checkPassword(MD5Util.makeMD5(password)),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean bean) {
                        AccountPresenter.this.baseView.onLoginSuccess(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        AccountPresenter.this.baseView.onFailure(msg);
                    }
                });
    }

    //注销
    public void logout(String phone) {
        // Sends the phone number to sendMessageCode. A successful reply triggers no view callback,
        // so the view hears back only on failure, through onFailure.
        addDisposable(retrofitService.createRs(ShipperApi.class).sendMessageCode(phone),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean bean) {
                    }

                    @Override
                    public void onError(String msg) {
                        AccountPresenter.this.baseView.onFailure(msg);
                    }
                });
    }

    //验证码重置密码
    public void resetPassword(String password, String linkman, String code) {
        // Reset takes the new password, the linkman value and the received code. Only the password
        // is hashed; linkman and code are sent as given.
        addDisposable(retrofitService.createRs(ShipperApi.class).setPassword(MD5Util.makeMD5(password), linkman, code),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean bean) {
                        AccountPresenter.this.baseView.onResetSuccess(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        AccountPresenter.this.baseView.onFailure(msg);
                    }
                });
    }

    //修改密码
    public void changePassword(String password, String newPassword) {
        // The old and new passwords are hashed separately, so both travel as digests. On success
        // the whole bean is passed to onChangeSuccess.
        addDisposable(retrofitService.createRs(ShipperApi.class).updatePassword(MD5Util.makeMD5(password), MD5Util.makeMD5(newPassword)),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean bean) {
                        AccountPresenter.this.baseView.onChangeSuccess(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        AccountPresenter.this.baseView.onFailure(msg);
                    }
                });
    }

    //绑定手机号
    public void bindPhone(String linkman, String code) {
        // Binding sends linkman and the code unhashed to checkMessageCode and reports success
        // through onBindSuccess.
        addDisposable(retrofitService.createRs(ShipperApi.class).checkMessageCode(linkman, code),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean bean) {
                        AccountPresenter.this.baseView.onBindSuccess(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        AccountPresenter.this.baseView.onFailure(msg);
                    }
                });
    }
}
