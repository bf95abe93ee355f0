/*
 * Returns the digit strings held by an ICU DecimalFormatSymbols instance, as a direct
 * pass-through.
 */
package unnamed;

import android.icu.text.DecimalFormatSymbols;

public final class DigitSymbolsHelper {
    public static String[] getDigitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }
}
