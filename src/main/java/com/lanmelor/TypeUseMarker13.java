/*
 * Marker annotation with no members, kept at runtime, usable on type uses and type parameters, and
 * tagged with ParentQualifier naming DefaultProcessor.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@ParentQualifier(DefaultProcessor.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseMarker13 {
}
