/*
 * Type annotation that makes fields, method results and parameters in the annotated type default
 * to @Nonnull through TypeQualifierDefault, kept at runtime.
 */
package com.lanmelor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.annotation.Nonnull;
import javax.annotation.meta.TypeQualifierDefault;

@Nonnull
@TypeQualifierDefault({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@PlatformCompatible
public @interface NonnullByDefault2 {}
