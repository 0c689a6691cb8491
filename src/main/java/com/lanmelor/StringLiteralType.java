/*
 * Type-use annotation, kept at runtime and documented, carrying marker annotations that name
 * TypeUseAnnotation2, LiteralKind.STRING and TypeUseLocation.LOWER_BOUND; it declares no elements.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.TypeUseLocation;

@TypeUseMarker(TypeUseAnnotation2.class)
@LiteralKindMarker(LiteralKind.STRING)
@TypeUseLocationMarker(TypeUseLocation.LOWER_BOUND)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface StringLiteralType {
}
