/*
 * Runtime-retained type-use unit annotation marking a value as measured in milliseconds.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.checker.units.qual.Prefix;

/**
 * The milli prefix on the UnitPrefix quantity declares this unit as that base quantity scaled by
 * one thousandth.
 */
@MultipleOf(prefix = Prefix.milli, quantity = com.lanmelor.UnitPrefix.class)
@TypeUseMeta({TypeUseAnnotation20.class})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface MillisecondUnit {
}
