/*
 * Source-only annotation carrying three int mode constants with values 0 to 2; only the annotation
 * is dropped from class files, and the constants stay usable.
 */
package com.lanmelor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ModeFlags {
    public static final int MODE_NORMAL = 0;
    public static final int MODE_SECONDARY = 1;
    public static final int MODE_TERTIARY = 2;
}
