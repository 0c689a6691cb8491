package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Runtime-kept annotation for type uses and type parameters. Its location restriction allows it
 * only on explicit lower and upper type bounds, and it carries HookTarget.class as its HookBinding
 * value.
 */
@LocationRestriction({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
@HookBinding(HookTarget.class)
@MarkerAnnotation4
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeBoundQualifier {
}
