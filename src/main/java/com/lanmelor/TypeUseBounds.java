/*
 * Documented annotation, kept at runtime, for type uses and type parameters; its value is an array
 * of Checker Framework TypeUseLocation entries and is empty by default.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * The meta-annotations give the explicit lower and upper bounds, three marker classes and
 * LOWER_BOUND as the lower-bound location; their own annotation types decide what each one means.
 */
@ExplicitBounds(
        {
                TypeUseLocation.EXPLICIT_LOWER_BOUND,
                TypeUseLocation.EXPLICIT_UPPER_BOUND
        }
)
@TypeMarkers(
        {
                I18nConversionMarker.class,
                ExtraMarker.class,
                TypeDescriptor.class
        }
)
@LowerBoundLocation(TypeUseLocation.LOWER_BOUND)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseBounds {
    TypeUseLocation[] value() default {};
}
