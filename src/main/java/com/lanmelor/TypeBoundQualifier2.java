/*
 * Type qualifier annotation usable on type parameters and type uses and kept at runtime. It lists
 * no supertypes and is declared as the default for upper and lower bounds of Void.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@Target( value = {ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@RuntimeMarker
@SubtypeOf({})
@DefaultFor(value = {TypeUseLocation.UPPER_BOUND, TypeUseLocation.LOWER_BOUND}, types = {Void.class})
public @interface TypeBoundQualifier2 {}
