// Stand-in for jyn VerificationCodeView: a row of single-character cells (app:vcv_et_number, default 4) collecting a code.
package com.jyn.vcview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationCodeView extends LinearLayout implements View.OnFocusChangeListener {

    private OnCodeFinishListener onCodeFinishListener;

    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the cell count, input type and background are read here, matched by bare attribute
        // name. Every cell then gets fixed looks: 18sp text, 4dp side margins and an equal share
        // of the width. The library itself also takes cell width, text size and text colour from
        // its own attributes.
        int number = 4, inputType = 0, background = 0;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("vcv_et_number".equals(name)) number = attrs.getAttributeIntValue(i, number);
            if ("vcv_et_inputType".equals(name)) inputType = attrs.getAttributeIntValue(i, inputType);
            if ("vcv_et_bg".equals(name)) background = attrs.getAttributeResourceValue(i, 0);
        }
        int[] types = {InputType.TYPE_CLASS_NUMBER, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD,
                InputType.TYPE_CLASS_TEXT, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD};
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < number; i++) {
            EditText cell = new EditText(context);
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            lp.setMargins(margin, 0, margin, 0);
            cell.setLayoutParams(lp);
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(18);
            cell.setInputType(types[Math.max(0, Math.min(3, inputType))]);
            cell.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            if (background != 0) cell.setBackgroundResource(background);
            cell.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) focus();
                    onChanged();
                }
            });
            cell.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    backspace();
                    return true;
                }
                return false;
            });
            cell.setOnFocusChangeListener(this);
            addView(cell);
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        onCodeFinishListener = listener;
    }

    private String content() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) sb.append(((EditText) getChildAt(i)).getText());
        return sb.toString();
    }

    private void onChanged() {
        if (onCodeFinishListener == null) return;
        String content = content();
        onCodeFinishListener.onTextChange(this, content);
        if (content.length() == getChildCount()) onCodeFinishListener.onComplete(this, content);
    }

    // Moves the cursor to the first empty cell (the last one when all are filled).
    private EditText focus() {
        EditText target = (EditText) getChildAt(getChildCount() - 1);
        for (int i = 0; i < getChildCount(); i++) {
            EditText cell = (EditText) getChildAt(i);
            if (cell.getText().length() == 0) {
                target = cell;
                break;
            }
        }
        if (!target.hasFocus()) target.requestFocus();
        target.setSelection(target.getText().length());
        return target;
    }

    private void backspace() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            EditText cell = (EditText) getChildAt(i);
            if (cell.getText().length() > 0) {
                cell.setText("");
                break;
            }
        }
        focus();
    }

    public void setEmpty() {
        for (int i = getChildCount() - 1; i >= 0; i--) ((EditText) getChildAt(i)).setText("");
        focus();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus || getChildCount() == 0) return;
        EditText cell = focus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(cell, InputMethodManager.SHOW_IMPLICIT);
    }
}
