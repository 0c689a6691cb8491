/*
 * Type-use and type-parameter annotation, retained at runtime and documented, whose
 * ApplicableLocations limit it to explicit lower and upper bounds. ApplicableTypes lists the
 * twelve classes that follow.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

/**
 * Type qualifier applicable to explicit lower and upper bounds.
 */
@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)

@ApplicableLocations({TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
@ApplicableTypes({
        // These names have no import, so each must resolve to a type in com.lanmelor.
        ArrayAnnotation.class,
        BooleanArrayAnnotation.class,
        Weights.class,
        DoubleRangeAnnotation.class,
        FloatRangeAnnotation.class,
        ByteRangeAnnotation.class,
        TypeUseNames.class,
        IntRange2.class,
        LongRange.class,
        CharRangeAnnotation.class,
        ShortRangeAnnotation.class,
        DoubleListAnnotation.class
})
@MarkerAnnotation4
public @interface TypeUseMarker9 {}
