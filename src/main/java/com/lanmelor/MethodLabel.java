/*
 * Method-only annotation with one optional string, recorded in class files but not readable
 * through runtime reflection.
 */
package com.lanmelor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface MethodLabel {

  String value() default "";
}
