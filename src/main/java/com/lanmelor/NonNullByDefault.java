package com.lanmelor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.annotation.Nonnull;
import javax.annotation.meta.TypeQualifierDefault;

/**
 * Makes fields, methods and parameters of the annotated type non-null by default.
 */
@Nonnull @TypeQualifierDefault({ ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER }) @PlatformCompatible
@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
public @interface NonNullByDefault {

}
