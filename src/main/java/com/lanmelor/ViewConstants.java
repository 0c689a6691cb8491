/*
 * Holds shared view constants; MODE_DOUBLE and MODE_PAGED both equal 2, so comparing values cannot
 * tell them apart.
 */
package com.lanmelor;

public class ViewConstants {
    public static final int DELAY_MILLIS = 2000;
    public static final int MODE_DOUBLE = 2;
    public static final int MODE_PAGED = 2;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_TRIPLE = 3;
    public static final int ORIENTATION_PORTRAIT = 1;
}
