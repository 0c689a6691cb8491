/*
 * Runtime-retained type annotation that makes fields, methods and parameters of the annotated type
 * @Nonnull by default and marks it as emulated GWT-compatible.
 */
package com.lanmelor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.annotation.Nonnull;
import javax.annotation.meta.TypeQualifierDefault;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Nonnull
@TypeQualifierDefault({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
@QualifierMarker
@NonnullByDefault
@GwtCompatible(emulated = true)
public @interface CompatibilityMarker {
}
