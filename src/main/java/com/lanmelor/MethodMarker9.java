/*
 * Documented annotation with no elements, retained at runtime so reflection can find it, and
 * allowed only on methods.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodMarker9 {
}
