/*
 * Defines a meta-annotation, readable at runtime and placed only on annotation types, that pairs a
 * class with property names.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.ANNOTATION_TYPE)
public @interface PropertyBinding {
    Class<?> clazz();

    String[] props();
}
