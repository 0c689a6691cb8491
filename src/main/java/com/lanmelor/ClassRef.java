package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Refers to a class.
 */

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassRef {

    /**
     * The referenced class.
     */
    Class<?> value();
}
