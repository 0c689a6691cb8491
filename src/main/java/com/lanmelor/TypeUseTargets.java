/*
 * Documented runtime meta-annotation that holds an array of Checker Framework TypeUseLocation
 * values and may be placed only on annotation types.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE})
public @interface TypeUseTargets {

    TypeUseLocation[] value();
}
