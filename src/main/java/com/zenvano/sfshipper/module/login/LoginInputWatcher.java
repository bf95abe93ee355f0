/*
 * Recolors a login button from three inputs: each text change it is notified of, and each
 * setAgreeChecked call, re-evaluates the phone length, the code length and the agreement flag.
 */
package com.zenvano.sfshipper.module.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.zenvano.sfshipper.R;

/**
 * 登录输入监听，根据输入内容和协议勾选状态切换登录按钮背景
 */
public class LoginInputWatcher implements TextWatcher {
    EditText etInput;
    EditText etCode;
    Button loginButton;
    /**
     * Starts at 0, so the button stays gray until setAgreeChecked(1); any value but 1 counts as
     * unchecked.
     */
    int agreeChecked;

    LoginInputWatcher(EditText etInput, EditText etCode, Button loginButton) {
        this.etInput = etInput;
        this.etCode = etCode;
        this.loginButton = loginButton;
    }

    void updateButtonState() {
        // Over 10 means at least 11 characters and over 3 means at least 4. An 11-character phone,
        // a 4-character code and agreement 1 pick login_btn, while 10 and 4 characters pick
        // bg_gray_2; only the background changes, never the enabled state.
        boolean isPhoneValid = etInput.getText().length() > 10;
        boolean isCodeValid = etCode.getText().length() > 3;
        boolean isAgreementChecked = agreeChecked == 1;
        boolean isFormValid = isPhoneValid & isCodeValid & isAgreementChecked;
        loginButton.setBackgroundResource(isFormValid ? R.drawable.login_btn : R.drawable.bg_gray_2);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateButtonState();
    }

    void setAgreeChecked(int value) {
        this.agreeChecked = value;
        updateButtonState();
    }

}
