/*
 * Member-less marker annotation kept at runtime. It applies to type uses and type parameters and
 * carries further marker meta-annotations.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@RetainMarker({})
@QualifierMarker
@RuntimeMarker
@Documented
public @interface TypeAnnotation {
}
