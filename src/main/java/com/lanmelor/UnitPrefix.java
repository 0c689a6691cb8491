/*
 * Type-use annotation carrying a Checker Framework unit Prefix, kept at runtime; leaving out the
 * value means Prefix.one.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.checker.units.qual.Prefix;

/**
 * Declared under TypeUseAnnotation20 as its super qualifier.
 */
@SuperQualifier(TypeUseAnnotation20.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface UnitPrefix {

  Prefix value() default Prefix.one;
}
