/*
 * Runtime-retained annotation for type uses and type parameters, carrying RuntimeMarker and an
 * empty supertype list.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(value={ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(value= RetentionPolicy.RUNTIME)
@RuntimeMarker
@SupertypeList(value={})
public @interface TypeUseAnnotation2 {
}
