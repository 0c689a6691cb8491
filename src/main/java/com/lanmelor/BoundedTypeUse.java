/*
 * Runtime-retained annotation for type uses and type parameters, applicable on explicit lower and
 * upper bounds and defaulting to lower bounds, with an empty supertype list.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@ApplicableLocations(value={TypeUseLocation.EXPLICIT_LOWER_BOUND, TypeUseLocation.EXPLICIT_UPPER_BOUND})
@DefaultLocation(value=TypeUseLocation.LOWER_BOUND)
@Documented
@Retention(value=RetentionPolicy.RUNTIME)
@SupertypeList(value={})
@Target(value={ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface BoundedTypeUse {
}
