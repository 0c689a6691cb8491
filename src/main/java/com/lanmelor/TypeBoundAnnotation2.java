/*
 * Declares a documented, runtime-retained qualifier for type uses and type parameters. It sits
 * under TypeBoundParent in the qualifier hierarchy and is marked with BoundLocations for explicit
 * lower and upper bounds.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@BoundLocations({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@QualifierParent(TypeBoundParent.class)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeBoundAnnotation2 {

}
