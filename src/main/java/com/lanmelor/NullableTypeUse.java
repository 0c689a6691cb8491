/*
 * Declares a runtime-retained annotation for type uses and type parameters. It is marked with
 * TypeQualifier naming NullableType3 and SupertypeQualifier naming TypeUseAnnotation22, with
 * DefaultLocation set to lower bounds and AllowedLocations limited to explicit lower and upper
 * bounds.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@AllowedLocations({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
@SupertypeQualifier(TypeUseAnnotation22.class)
@DefaultLocation(TypeUseLocation.LOWER_BOUND)
@TypeQualifier(NullableType3.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface NullableTypeUse {
}
