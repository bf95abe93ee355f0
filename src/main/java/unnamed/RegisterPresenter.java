/*
 * Handles the phone steps for RegisterPhoneView: checking whether a number is taken, requesting an
 * SMS code and submitting that code. Each method first closes the soft keyboard, then sends one
 * ShipperApi request through addDisposable. Successes go to the view or a toast, and errors go to
 * a toast.
 */
package unnamed;

import android.widget.EditText;

import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.base.XBaseObserver;
import com.zenvano.sfshipper.base.XBasePresenter;
import com.zenvano.sfshipper.beans.response.IsRegisterPhone;
import com.zenvano.sfshipper.util.MD5Util;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.XUtil;

//注册认证手机页面
public class RegisterPresenter extends XBasePresenter<RegisterPhoneView> {

    public RegisterPresenter(RegisterPhoneView basePhoneView) {
        super(basePhoneView);
    }

    //手机号是否已被注册
    public void checkPhoneRegistered(String linkman) {
        XUtil.closeSoftKeyboard();

        // The fixed 4 matches the value verifyCode sends to updatePhoneByCode. The whole bean goes
        // to showPhoneRegistered.
        addDisposable(retrofitService.createRs(ShipperApi.class).checkPhone(linkman, 4),
                new XBaseObserver<XBaseBean<IsRegisterPhone>>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean<IsRegisterPhone> bean) {
                        ((RegisterPhoneView) baseView).showPhoneRegistered(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    //发送注册认证短信
    public void sendSmsCode(String linkman, String code, String public_key) {
        XUtil.closeSoftKeyboard();
        // The sign is the MD5 of linkman, public_key, code and a fixed suffix, joined in that
        // order with no separators. For example, linkman 138, key k and code 9 give the string
        // 138k9 followed by the suffix. Changing the order changes the sign.
        String sign = MD5Util.makeMD5(linkman + public_key + code + "YOUR_SIGN_SALT");
        // Unlike the other requests in these presenters, this observer is built with true as its
        // second argument.
        addDisposable(retrofitService.createRs(ShipperApi.class).sendVerificationCode(public_key, code,
                sign, linkman, "1"),
                new XBaseObserver<XBaseBean>(baseView, true) {
                    @Override
                    public void onSuccess(XBaseBean bean) {
                        ToastUtil.showToast("\u53d1\u9001\u6210\u529f");
                    }

                    @Override
                    public void onError(String msg) {

                        ToastUtil.showToast(msg);
                    }
                });
    }

    //绑定手机号
    public void verifyCode(String linkman, String code, EditText et_pwd_code) {
        XUtil.closeSoftKeyboard();
        addDisposable(retrofitService.createRs(ShipperApi.class).updatePhoneByCode(linkman, code, 4),
                new XBaseObserver<XBaseBean>(baseView, false) {
                    @Override
                    public void onSuccess(XBaseBean bean) {
                        ((RegisterPhoneView) baseView).showResult(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.showToast(msg);
                    }

                    // Besides the String overload's toast, this overload checks the error bean.
                    // When its code is 300019 the code field is cleared so a fresh code must be
                    // entered; any other code leaves the field unchanged.
                    @Override
                    public void onError(XBaseBean bean) {
                        if (bean.code == 300019) {
                            et_pwd_code.setText("");
                        }
                    }
                });
    }

}
