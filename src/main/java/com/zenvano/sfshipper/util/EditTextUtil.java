/*
 * Rewrites the field's text in place: a leading dot gets a 0, extra leading zeros go, the whole
 * part is cut to integerDigits digits and the fraction to two. For example, with 4 digits
 * "0012345.678" becomes "1234.67".
 */
package com.zenvano.sfshipper.util;

import android.widget.EditText;

/**
 * Keeps an amount field to at most integerDigits whole digits and two decimals; called from
 * onTextChanged.
 */
public class EditTextUtil {

    public static void keepTwoDecimals(EditText editText, int integerDigits) {
        String text = editText.getText().toString();
        String result = text;
        if (result.startsWith(".")) {
            result = "0" + result;
        }
        int dot = result.indexOf('.');
        String whole = dot < 0 ? result : result.substring(0, dot);
        String fraction = dot < 0 ? null : result.substring(dot + 1);
        if (whole.length() > 1 && whole.startsWith("0")) {
            whole = whole.replaceFirst("^0+(?=\\d)", "");
        }
        if (whole.length() > integerDigits) {
            whole = whole.substring(0, integerDigits);
        }
        if (fraction != null && fraction.length() > 2) {
            fraction = fraction.substring(0, 2);
        }
        result = fraction == null ? whole : whole + "." + fraction;
        // Only changed text is written back, with the cursor moved to the end. The next pass sees
        // text that already fits and writes nothing, so the rewrite does not repeat.
        if (!result.equals(text)) {
            editText.setText(result);
            editText.setSelection(editText.getText().length());
        }
    }
}
