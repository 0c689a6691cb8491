/*
 * Documented annotation kept at runtime that applies to type uses and type parameters; it is
 * itself marked with TypeQualifierMarker naming QualifierTarget.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
@TypeQualifierMarker(QualifierTarget.class)
public @interface TypeUseMarker10 {
}
