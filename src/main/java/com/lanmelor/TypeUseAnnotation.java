/*
 * Declares a documented annotation with no elements, retained at runtime, that can be placed on
 * type uses and type parameters, and is tagged with TargetQualifier through TypeUseMarker.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@TypeUseMarker(TargetQualifier.class)
public @interface TypeUseAnnotation { }
