package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Type qualifier for type uses and type parameters that carries an array of string expressions,
 * with UntaggedType as its super qualifier in its hierarchy.
 */
@SuperQualifier(UntaggedType.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeTagged {
    @ExpressionValue
    String[] value();
}
