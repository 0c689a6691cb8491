package com.hz.lib.xutil.common;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class NumberFormatUtils {

    /** The number without trailing zeros, e.g. 1.50 gives "1.5" and 2.0 gives "2". */
    public static String doubleToString(double value) {
        BigDecimal d = new BigDecimal(Double.toString(value)).stripTrailingZeros();
        return d.compareTo(BigDecimal.ZERO) == 0 ? "0" : d.toPlainString();
    }

    public static String formatDoubleString(String value) {
        try {
            return doubleToString(Double.parseDouble(value));
        } catch (Exception e) {
            return value;
        }
    }

    /** Rounds to scale places with the given BigDecimal rounding mode. */
    public static String formatDouble(String value, int scale, int roundingMode) {
        try {
            return new BigDecimal(value).setScale(scale, RoundingMode.valueOf(roundingMode)).toPlainString();
        } catch (Exception e) {
            return value;
        }
    }
}
