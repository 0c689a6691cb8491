/*
 * Declares a runtime-retained annotation for type uses and type parameters. It carries marker
 * annotations given TypeUseLocation.LOWER_BOUND and LiteralKind.NULL.
 */
package com.lanmelor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.TypeUseLocation;

@MarkerAnnotation4
@RuntimeMarker
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@LocationMarker(TypeUseLocation.LOWER_BOUND)
@ArrayMarker({})
@LiteralMarker(LiteralKind.NULL)
public @interface TypeUseMarker12 {
}
