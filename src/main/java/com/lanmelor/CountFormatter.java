package com.lanmelor;

/**
 * Builds the count texts of the remaining-time labels, e.g. "3天" or "1天4小时".
 */
public final class CountFormatter {

    public static String formatCount(int count, String unit) {
        return count + unit;
    }

    /**
     * Appends count plus increment and the unit to builder, e.g. (3, 1, "1天", "小时") gives
     * "1天4小时".
     */
    public static String formatCountWithBuilder(int count, int increment, StringBuilder builder, String unit) {
        return builder.append(count + increment).append(unit).toString();
    }
}
