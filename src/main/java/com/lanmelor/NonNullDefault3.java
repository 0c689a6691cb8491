package com.lanmelor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.annotation.Nonnull;
import javax.annotation.meta.TypeQualifierDefault;

/**
 * Global {@link javax.annotation.Nonnull by-default} annotation.
 */
@Nonnull
@TypeQualifierDefault({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@PlatformCompatible
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NonNullDefault3 {
}
