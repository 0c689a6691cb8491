/*
 * Run-time type annotation for type uses and type parameters, whose TargetLocations
 * meta-annotation lists explicit lower and upper bounds and whose SubtypeOf lists
 * SupertypeQualifier and OtherSupertypeQualifier.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@TargetLocations({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
@SubtypeOf({SupertypeQualifier.class, OtherSupertypeQualifier.class})
public @interface TypeUseMarker5 {
}
