/*
 * Declares a type-use qualifier that is kept at runtime, is documented, and can be placed on types
 * and type parameters. TypeQualifierBounds limits it to explicit lower and upper bounds, and it
 * belongs to a group with QualifierMarker and Labels.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@MarkerAnnotation4
@Retention(RetentionPolicy.RUNTIME)
@Documented
@TypeQualifierBounds({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@QualifierGroup({QualifierMarker.class, Labels.class})
public @interface TypeUseQualifier2 { }
