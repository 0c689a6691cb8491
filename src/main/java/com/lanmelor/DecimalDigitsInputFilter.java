package com.lanmelor;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps an amount field to at most the given number of digits before and after the decimal
 * point, e.g. 7 and 2 allow "1234567.89"; an edit that would break the limit is refused.
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final int integerDigits;
    private final int decimalDigits;

    public DecimalDigitsInputFilter(int integerDigits, int decimalDigits) {
        this.integerDigits = integerDigits;
        this.decimalDigits = decimalDigits;
    }

    public static InputFilter[] getFilters(InputFilter filter) {
        return new InputFilter[]{filter};
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("\\d{0," + integerDigits + "}(\\.\\d{0," + decimalDigits + "})?")) {
            return "";
        }
        return null;
    }
}
