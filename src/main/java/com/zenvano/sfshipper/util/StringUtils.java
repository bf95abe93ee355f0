/*
 * Static helpers that check, convert and format strings for forms and lists. Unit conversions go
 * through BigDecimal on the trimmed text, with blank or "null" input read as zero, so the results
 * carry no floating-point error. Text that is not a number makes them throw NumberFormatException.
 */
package com.zenvano.sfshipper.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvano.sfshipper.beans.model.PreventionRequire;
import com.zenvano.sfshipper.beans.model.ReasonResp;
import com.zenvano.sfshipper.beans.response.Goods;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

/**
 * String helpers: blank checks, field text, unit conversions (fen/yuan, ton/kg, m/cm), list joins
 * and format checks.
 */
public class StringUtils {

    /**
     * Unlike isNull, whitespace and the text "null" count as content here.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** Null, blank or the text "null". */
    public static boolean isNull(String s) {
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }

    public static boolean isNullString(String s) {
        return isNull(s);
    }

    /** Blank, or a number equal to zero. */
    public static boolean isNullNum(String s) {
        if (isNull(s)) {
            return true;
        }
        // Text that does not parse as a number also counts as empty, so "abc" and "0.00" both give
        // true.
        try {
            return Double.parseDouble(s.trim()) == 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Trims before checking, so a field holding only spaces counts as empty.
     */
    public static boolean EtidIsNull(TextView view) {
        return EtidToStr(view).length() == 0;
    }

    public static String EtidToStr(TextView view) {
        return view.getText().toString().trim();
    }

    public static boolean isMobileNum(String s) {
        // Exactly eleven digits, the first being 1; surrounding spaces are ignored.
        return s != null && s.trim().matches("^1\\d{10}$");
    }

    public static boolean isDoubleOrFloat(String s) {
        // Accepts an optional sign with forms such as "12", "12.", "12.5" and ".5". Exponents like
        // "1e3" are rejected.
        return s != null && s.trim().matches("^[-+]?(\\d+(\\.\\d*)?|\\.\\d+)$");
    }

    public static boolean checkoutPlateNumber(String s) {
        return s != null && s.matches("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]$");
    }

    public static boolean containsEmoji(String s) {
        if (s == null) {
            return false;
        }
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            int type = Character.getType(cp);
            // Counts as emoji any code point above 0xFFFF, any Unicode "other symbol", an unpaired
            // surrogate, the zero-width joiner, or variation selector 16.
            if (cp > 0xFFFF || type == Character.OTHER_SYMBOL || type == Character.SURROGATE
                    || cp == 0x200D || cp == 0xFE0F) {
                return true;
            }
            // Steps by code point, so a surrogate pair is checked once as a whole.
            i += Character.charCount(cp);
        }
        return false;
    }

    /** 138****1234 */
    public static String phoneNumProtect(String phone) {
        // Text shorter than 11 characters comes back unchanged and null comes back as "". Longer
        // text keeps only its first three and last four characters.
        if (phone == null || phone.length() < 11) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    private static BigDecimal num(String s) {
        return isNull(s) ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }

    private static String plain(BigDecimal d) {
        // toPlainString avoids the exponent form that stripTrailingZeros can leave, e.g. 1500
        // stays "1500" and not "1.5E+3".
        String s = d.stripTrailingZeros().toPlainString();
        return s.equals("-0") ? "0" : s;
    }

    /** Fen to yuan with two decimals: "12345" gives "123.45". */
    public static String changeF2Y(String fen) {
        // Blank input gives "0.00", and "5" gives "0.05".
        return num(fen).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String changeF2Y(long fen) {
        return changeF2Y(String.valueOf(fen));
    }

    /** Yuan to whole fen: "123.45" gives "12345". */
    public static String changeY2F(String yuan) {
        // Fractions of a fen round half up, e.g. "0.005" gives "1"; blank input gives "0".
        return num(yuan).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /** Tons to kilograms. */
    public static String tonsToKg(String ton) {
        return plain(num(ton).movePointRight(3));
    }

    /** Kilograms to tons. */
    public static String kgToTons(String kg) {
        // For example, "500" gives "0.5".
        return plain(num(kg).movePointLeft(3));
    }

    /** Metres to centimetres. */
    public static String changem2cm(String m) {
        return plain(num(m).movePointRight(2));
    }

    /** Centimetres to metres. */
    public static String changecm2m(String cm) {
        return plain(num(cm).movePointLeft(2));
    }

    /** Drops a zero fraction: "12.0" gives "12", "12.50" gives "12.5". */
    public static String CleanPoint(String s) {
        // Blank input gives "", not "0" as the converters give.
        return isNull(s) ? "" : plain(new BigDecimal(s.trim()));
    }

    public static String keepDecimals(double d) {
        // Going through String.valueOf rounds the printed decimal rather than the binary value, so
        // 2.675 gives "2.68".
        return new BigDecimal(String.valueOf(d)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static void keepTwoDecimals(EditText editText, int integerDigits) {
        EditTextUtil.keepTwoDecimals(editText, integerDigits);
    }

    /** Metres shown in km, e.g. 12345 gives "12.3km". */
    public static String distanceSize(double metres) {
        // DecimalFormat keeps at most one decimal and drops a zero one, e.g. 1000 gives "1km".
        return new DecimalFormat("0.#").format(metres / 1000) + "km";
    }

    /** Metres shown in 公里. */
    public static String distanceSizeGl(double metres) {
        return new DecimalFormat("0.#").format(metres / 1000) + "公里";
    }

    /** Turns the escaped line breaks of server text into real ones. */
    public static String ToWrap(String s) {
        // Replaces the two characters backslash and n; line breaks already in the text stay as
        // they are.
        return s == null ? "" : s.replace("\\n", "\n");
    }

    public static String List2Str(List<Goods.Bean> list) {
        StringBuilder sb = new StringBuilder();
        for (Goods.Bean bean : list) {
            // The separator test looks at what has been built so far, so empty leading names add
            // no separator, e.g. "" then "a" gives "a".
            sb.append(sb.length() > 0 ? "|" : "").append(bean.getName());
        }
        return sb.toString();
    }

    public static String List2Stri(List<PreventionRequire> list) {
        StringBuilder sb = new StringBuilder();
        for (PreventionRequire require : list) {
            sb.append(sb.length() > 0 ? "|" : "").append(require.getName());
        }
        return sb.toString();
    }

    /** Reason texts joined by ",". */
    public static String list2Str(List<ReasonResp> list) {
        StringBuilder sb = new StringBuilder();
        for (ReasonResp reason : list) {
            sb.append(sb.length() > 0 ? "," : "").append(reason.getReasonInfo());
        }
        return sb.toString();
    }

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.showToast("复制成功");
    }
}
