/*
 * Declares a marker annotation for types and methods, kept in class files but not visible at
 * runtime, with two boolean flags that default to false.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
@CompatibilityHint
public @interface CompatibilityHint {
    boolean serializable() default false;

    boolean emulated() default false;
}
