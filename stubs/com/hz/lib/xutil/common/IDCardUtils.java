package com.hz.lib.xutil.common;

import java.util.regex.Pattern;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class IDCardUtils {
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** Checks an 18-digit resident id number: its form and its check digit. */
    public static boolean validateCard(String card) {
        if (card == null) {
            return false;
        }
        String id = card.trim().toUpperCase();
        if (!Pattern.matches("\\d{17}[0-9X]", id)) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECKS[sum % 11] == id.charAt(17);
    }

    /** A name of two or more Chinese characters, a middle dot allowed between parts. */
    public static boolean verifyName(String name) {
        return name != null && Pattern.matches("[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*", name.trim())
                && name.trim().length() >= 2;
    }
}
