/*
 * Recomputes the button background from the watched fields and the choose count. The watcher must
 * be added to each field as a TextWatcher, and the background stays unchanged until the first text
 * change or setChoose call.
 */
package com.zenvano.sfshipper.util.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.zenvano.sfshipper.R;

/**
 * Turns the button blue once any watched field has text or a photo is chosen, and gray otherwise.
 */
public class EditTextButtonWatcher implements TextWatcher {
    private final Button button;
    private final EditText[] editTexts;
    private int choose;

    public EditTextButtonWatcher(Button button, EditText... editTexts) {
        this.button = button;
        this.editTexts = editTexts;
    }

    public void setChoose(int choose) {
        this.choose = choose;
        update();
    }

    private void update() {
        // Any choose above 0 counts as filled. Text made only of whitespace does not count,
        // because it is trimmed.
        boolean filled = choose > 0;
        for (EditText editText : editTexts) {
            filled |= editText.getText().toString().trim().length() > 0;
        }
        button.setBackgroundResource(filled ? R.drawable.blue_button_background : R.drawable.gray_button_background);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        update();
    }
}
