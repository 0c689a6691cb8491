package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Type qualifier annotation that applies to the null literal and to lower bounds of {@code Void}.
 */
@RuntimeMarker
@ParentQualifiers({})
@LiteralQualifier(LiteralKind.NULL)
@DefaultLocation(types = Void.class, value = TypeUseLocation.LOWER_BOUND)
@TypeQualifierMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface MarkerAnnotation {
}
