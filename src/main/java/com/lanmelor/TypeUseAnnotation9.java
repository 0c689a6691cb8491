/*
 * Declares an annotation with no members, retained at runtime, for type uses and type parameters,
 * and linked to TypeUseMarker14 through QualifierParent.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@QualifierParent(TypeUseMarker14.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeUseAnnotation9 {
}
