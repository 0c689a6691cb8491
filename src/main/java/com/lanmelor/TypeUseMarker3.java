/*
 * Runtime-retained, documented marker annotation for type uses and type parameters. It has no
 * elements and is linked through MarkerTypes to TypeMarkerA and TypeMarkerB.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MarkerTypes(value = { TypeMarkerA.class, TypeMarkerB.class })
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseMarker3 {

}
