/*
 * Type-use annotation allowed on type uses and type parameters, listed as default at explicit
 * lower and upper bounds, with an empty SubtypeQualifiers list.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Documented makes the annotation appear in the generated javadoc of the elements it marks.
 */
@DefaultLocations({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
@SubtypeQualifiers({})
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseAnnotation16 {}
