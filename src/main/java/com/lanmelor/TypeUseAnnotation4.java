/*
 * Type qualifier annotation for type uses and type parameters, retained at runtime. Its default
 * location is the lower bound, it is allowed only on explicit lower or upper bounds, and it is
 * tied to ParentQualifier through LTE.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@Documented @Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER}) @Retention(value = RetentionPolicy.RUNTIME)
@LTE(ParentQualifier.class)
@DefaultLocation(TypeUseLocation.LOWER_BOUND)
@AllowedLocations(value = {TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
public @interface TypeUseAnnotation4 {
}
