/*
 * Type-use qualifier annotation with no elements and an empty parent-qualifier list. It applies to
 * type uses and type parameters. With SOURCE retention it is absent from class files and cannot be
 * seen through reflection.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ParentQualifiers({})
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@RuntimeMarker
@Documented
@MarkerAnnotation4
public @interface TypeUseQualifier5 {
}
