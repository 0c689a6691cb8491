/*
 * A runtime-retained annotation for type uses and type parameters. Its LocationBounds
 * meta-annotation lists explicit lower and upper bounds as its locations, and ProvidedBy ties it
 * to ResourceNames.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@LocationBounds({
        TypeUseLocation.EXPLICIT_LOWER_BOUND,
        TypeUseLocation.EXPLICIT_UPPER_BOUND
})
@ProvidedBy(ResourceNames.class)
public @interface TypeUseBound {
}
