/*
 * Reformats the field after every edit. All spaces are removed, one space is inserted before each
 * full group of groupSize characters, and the cursor is moved to stay after the same characters it
 * followed before.
 */
package com.zenvano.sfshipper.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Groups the typed characters with a space after every groupSize characters, e.g. "1234 5678 90".
 */
public class NumSpaceTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int groupSize;
    /**
     * True while this watcher writes its own result, so the afterTextChanged call that the write
     * triggers returns at once.
     */
    private boolean formatting;

    public NumSpaceTextWatcher(EditText editText, int groupSize) {
        this.editText = editText;
        this.groupSize = groupSize;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String raw = s.toString().replace(" ", "");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            if (i > 0 && i % groupSize == 0) {
                sb.append(' ');
            }
            sb.append(raw.charAt(i));
        }
        String text = sb.toString();
        if (!text.equals(s.toString())) {
            int cursor = editText.getSelectionEnd();
            // Counts the non-space characters left of the cursor, then adds one space per full
            // group before them. For example, with groups of 4 and 5 characters before the cursor,
            // it lands at 5 + 1 = 6, right after the fifth character.
            int before = s.subSequence(0, cursor).toString().replace(" ", "").length();
            int pos = before + (before > 0 ? (before - 1) / groupSize : 0);
            formatting = true;
            s.replace(0, s.length(), text);
            formatting = false;
            editText.setSelection(Math.min(pos, text.length()));
        }
    }
}
