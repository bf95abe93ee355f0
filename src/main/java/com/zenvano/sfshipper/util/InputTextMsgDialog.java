/*
 * Builds, in code, a one-row bar with a text field and a send button, pinned to the bottom of the
 * screen at full width. A tap on the button passes the trimmed text to the listener, empties the
 * field and closes the dialog. show then focuses the field so typing starts at once.
 */
package com.zenvano.sfshipper.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Bottom input bar for replying to a comment: typed text goes to OnTextSendListener on "发送", then
 * the field clears and the dialog closes.
 */
public class InputTextMsgDialog extends Dialog {
    private final EditText etInput;
    /**
     * May stay null; the send button then still clears the field and closes the dialog.
     */
    private OnTextSendListener mOnTextSendListener;

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        int pad = DensityUtils.dp2px(context, 10);
        LinearLayout layout = new LinearLayout(context);
        layout.setBackgroundColor(Color.WHITE);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        etInput = new EditText(context);
        etInput.setMaxLines(4);
        // Zero width with weight 1 lets the field take all the width the button leaves.
        layout.addView(etInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button btnSend = new Button(context);
        btnSend.setText("发送");
        layout.addView(btnSend);
        btnSend.setOnClickListener(v -> {
            String msg = etInput.getText().toString().trim();
            // Blank or whitespace-only input only shows a toast; the dialog stays open with its
            // text.
            if (msg.isEmpty()) {
                ToastUtil.showToast("请输入内容");
                return;
            }
            if (mOnTextSendListener != null) {
                mOnTextSendListener.onTextSend(msg);
            }
            etInput.setText("");
            dismiss();
        });
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The keyboard opens with the dialog and the window resizes around it, so the bottom
            // bar sits above the keyboard.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void setHint(String hint) {
        etInput.setHint(hint);
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    @Override
    public void show() {
        super.show();
        // Focus is requested after super.show, once the dialog is on screen, so the field receives
        // the keyboard input.
        etInput.requestFocus();
    }
}
