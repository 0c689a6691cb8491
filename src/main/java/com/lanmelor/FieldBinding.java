/*
 * Type annotation, kept at runtime and inherited by subclasses, that pairs an array of field names
 * with an array of annotation classes.
 */
package com.lanmelor;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface FieldBinding {
	/**
	 * Neither element declares a default, so both must be given.
	 */
	String[] field();

	Class<? extends Annotation>[] qualifier();
}
