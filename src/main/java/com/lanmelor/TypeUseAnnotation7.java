/*
 * Runtime-visible marker annotation for type uses and type parameters, carrying a RepeatContainer
 * annotation that names TypeUseAnnotationList.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@com.lanmelor.RepeatContainer(TypeUseAnnotationList.class)
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeUseAnnotation7 {
}
