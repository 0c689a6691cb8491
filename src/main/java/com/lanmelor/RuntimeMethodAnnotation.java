/*
 * A marker annotation with no elements, kept at runtime for reflection, allowed only on methods
 * and constructors, and shown in generated Javadoc.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = { ElementType.METHOD, ElementType.CONSTRUCTOR })
@Documented
public @interface RuntimeMethodAnnotation
{
}
