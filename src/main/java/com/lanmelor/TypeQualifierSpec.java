/*
 * Meta-annotation kept at runtime and allowed only on annotation types. Its two elements list
 * Checker Framework type kinds and classes, and both are empty by default.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeKind;

/**
 * Meta-annotation that lists type kinds and classes.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE})
public @interface TypeQualifierSpec {

    TypeKind[] typeKinds() default {};

    Class<?>[] types() default {};
}
