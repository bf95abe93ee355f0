/*
 * Edits the user's nickname and returns it to the caller. initData reads the UserResp and the
 * current nickname from the intent and pre-fills the field. A TextWatcher undoes any insertion of
 * two or more characters that contains an emoji. Saving trims the text, rejects an empty value,
 * sets it on the UserResp and sends it through presenter.updateUser; onUserSaved then returns the
 * nickname with result code 111 and finishes.
 */
package com.zenvano.sfshipper.module.setting.info;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvano.sfshipper.R;
import com.zenvano.sfshipper.base.XBaseActivity;
import com.zenvano.sfshipper.base.XBaseBean;
import com.zenvano.sfshipper.beans.bean.OcrBean;
import com.zenvano.sfshipper.beans.bean.UserInfo;
import com.zenvano.sfshipper.beans.model.UserResp;
import com.zenvano.sfshipper.beans.request.IdentityFileImg;
import com.zenvano.sfshipper.util.ActivityUtil;
import com.zenvano.sfshipper.util.StringUtils;
import com.zenvano.sfshipper.util.ToastUtil;
import com.zenvano.sfshipper.util.view.ClearEditText;

import unnamed.CompanyInfoPresenter;
import unnamed.CompanyInfoView;

public class UserNameActivity extends XBaseActivity<CompanyInfoPresenter>implements CompanyInfoView {

    /**
     * Taken from the "user" extra; the save action writes the new nickname into this object before
     * sending it.
     */
    private UserResp user;
    private String nickname = "";

    @BindView(R.id.et_username)
    ClearEditText et_username;

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    /**
     * Shared between the watcher callbacks: the cursor and text captured before an edit, and a
     * flag that marks the watcher's own restore so it is not checked again.
     */
    private int cursorPosition;
    private String previousText;
    private boolean suppressChange;

    private void addTextWatcher() {
        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Snapshots are skipped while a restore is in progress, so the text saved before
                // the blocked insert is kept.
                if (!suppressChange) { // 检查是否需要抑制变化
                    cursorPosition = et_username.getSelectionEnd(); // 记录光标位置
                    previousText = s.toString(); // 记录当前文本
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!suppressChange) { // 检查是否需要抑制变化
                    // Only insertions of two or more characters are checked, such as pastes or an
                    // emoji stored as a surrogate pair; for example, with "ab" and the insert
                    // starting at 2, pasting a two-char emoji gives count 2 and length 4 ≥ 4, so
                    // chars 2 to 4 are checked.
                    if (count >= 2 && s.length() >= start + count) { // 检查是否插入了2个及以上字符
                        // The inserted range is taken from start, where the replaced text began;
                        // the length check above keeps subSequence within bounds.
                        CharSequence insertedText = s.subSequence(start, start + count); // 获取插入的内容
                        if (StringUtils.containsEmoji(insertedText.toString())) { // 检查是否包含表情符号
                            // setText runs the watcher again; the flag makes that nested call skip
                            // the snapshot and take the else branch, which clears the flag, so
                            // normal checking resumes at once.
                            suppressChange = true; // 设置抑制标志，以避免无限循环
                            et_username.setText(previousText); // 恢复之前的文本
                            Editable editable = et_username.getText();
                            if (editable instanceof Spannable) { // 若为Spannable类型，则将光标移到末尾
                                Selection.setSelection(editable, editable.length());
                            }
                        }
                    }
                } else {
                    // Reached only by the nested change that setText triggers.
                    suppressChange = false; // 重置抑制标志
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 不需要实现
            }
        });
    }


    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null){
            // nickname may come back null from the extras, and it is only shown when
            // StringUtils.isNull rejects it.
            user = (UserResp)extras.getSerializable("user");
            nickname = extras.getString("nickname");
            if (!StringUtils.isNull(nickname)) {
                et_username.setText(nickname);
                // The cursor goes to the end of the pre-filled name; any exception from
                // setSelection is ignored, and the text stays set.
                try {
                    et_username.setSelection(nickname.length());
                } catch (Exception ignore) {}
            }
        }
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();
        tv_title.setText(getResources().getString(R.string.edit_nickname));
        tv_left.setText(getResources().getString(R.string.cancel));
        tv_right.setText(getResources().getString(R.string.save));
        Drawable right = getResources().getDrawable(R.drawable.icon_delete_search);
        et_username.setCompoundDrawablesRight(right);
        addTextWatcher();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_name;
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onTokenChecked(String token, String secret) {

    }

    @Override
    public void onStatusChanged(String status, String idx, String err) {

    }

    @Override
    public void onUserInfoLoaded(UserInfo info) {

    }

    @Override
    public void onUserSaved(UserResp resp) {
        Intent intent = new Intent();
        // Sends back the trimmed nickname saved by the click handler, under result code 111 for
        // the calling screen to read.
        intent.putExtra("nickname",nickname);
        setResult(111,intent);
        finish();
    }

    @Override
    protected CompanyInfoPresenter createPresenter() {
        return new CompanyInfoPresenter(this);
    }

    @OnClick({R.id.tv_right, R.id.tv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // Finishes whatever ActivityUtil reports as the current activity, not necessarily
                // this instance by reference.
                ActivityUtil.getCurrentActivity().finish();
                break;
            case R.id.tv_right:
                // Trimmed before the empty check, so a name of only spaces is rejected with a
                // toast and nothing is sent.
                nickname = et_username.getText().toString().trim();
                if (StringUtils.isNull(nickname)) {
                    ToastUtil.showToast(getString(R.string.input_nickname));
                    return;
                }
                // The presenter gets the whole UserResp with its nickname changed; the screen
                // closes only when onUserSaved is called, and showError is empty.
                user.setNickName(nickname);
                presenter.updateUser(user);
                break;
        }
    }

    @Override
    public void onUserLoaded(UserResp resp) {

    }

    @Override
    public void onOcrResult(String url, String url2, OcrBean bean) {

    }

    @Override
    public void onIdentityLoaded(XBaseBean<IdentityFileImg> body) {

    }
}
