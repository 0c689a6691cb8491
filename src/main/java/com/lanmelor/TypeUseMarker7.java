/*
 * Runtime-retained qualifier annotation with no members, allowed on type uses and type parameters,
 * that names TypeUseAnnotation6 as its parent qualifier.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@QualifierParents(TypeUseAnnotation6.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseMarker7 {
}
