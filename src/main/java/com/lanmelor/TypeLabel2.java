/*
 * Type-use annotation, kept at runtime, that carries one string label and is tagged with
 * AnnotationHandler naming TypeLabelHandler.
 */
package com.lanmelor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AnnotationHandler(TypeLabelHandler.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeLabel2 {
	String value();
}
