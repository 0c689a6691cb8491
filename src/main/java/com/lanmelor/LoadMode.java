/*
 * Source-retained integer constants, zero through three, naming load modes; compilation discards
 * the annotation.
 */
package com.lanmelor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoadMode {
    int MODE_NONE = 0;
    int MODE_FIRST = 1;
    int MODE_SECOND = 2;
    int MODE_THIRD = 3;
}
