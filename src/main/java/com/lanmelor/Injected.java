/*
 * A documented marker annotation for constructors, methods and fields, kept at runtime; it carries
 * no values, so only its presence is readable.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.FIELD})
public @interface Injected {
}
