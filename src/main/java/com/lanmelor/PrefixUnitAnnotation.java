/*
 * Runtime-retained type-use annotation, meta-marked with QualifierMarker for UnitQualifierTarget,
 * whose value is a Checker Framework unit Prefix defaulting to Prefix.one.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.checker.units.qual.Prefix;

@QualifierMarker(UnitQualifierTarget.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface PrefixUnitAnnotation {

    Prefix value() default Prefix.one;
}
