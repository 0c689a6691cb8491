/*
 * Runtime-retained marker annotation with no elements, for type uses and type parameters, grouped
 * under AnnotationTarget2 and also tagged RuntimeMarker.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@QualifierParent(AnnotationTarget2.class)
@RuntimeMarker
public @interface TypeUseAnnotation17 {
}
