/*
 * Marker annotation with no members, usable on type uses and type parameters, kept at runtime for
 * reflection, and itself annotated with Wrapper naming WrapperType.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Wrapper(WrapperType.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeUseMarker4 {
}
