/*
 * Declares a runtime-retained annotation for type uses and type parameters. Its Checker Framework
 * location meta-annotations list explicit lower and upper bounds, with lower bounds as the default
 * location, and it names Placeholder3 and ExpressionTag as applicable.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@TypeLocations({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
@ApplicableTo({Placeholder3.class, ExpressionTag.class})
@DefaultLocation(TypeUseLocation.LOWER_BOUND)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseMarker17 {

}
