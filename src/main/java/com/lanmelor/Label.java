package com.lanmelor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifier named as the parent of the label qualifiers.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Label {
}
