/*
 * Runtime-retained, documented marker annotation with no members, usable on type uses and type
 * parameters, and carrying RuntimeMarker, ParentQualifiers and MarkerAnnotation4.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@RuntimeMarker
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ParentQualifiers({})
@Retention(RetentionPolicy.RUNTIME)
@MarkerAnnotation4
public @interface TypeUseAnnotation6 {
}
