/*
 * Defines a runtime-retained type annotation that, through TypeQualifierDefault with Nonnull,
 * makes fields, methods and parameters in the annotated type non-null by default for tools that
 * read JSR-305 qualifiers.
 */
package com.lanmelor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.annotation.Nonnull;
import javax.annotation.meta.TypeQualifierDefault;

@Nonnull
@Target(value={ElementType.TYPE})
@TypeQualifierDefault(value={ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@Retention(value=RetentionPolicy.RUNTIME)
@PlatformCompatible
public @interface NonNullByDefault2 {
}
