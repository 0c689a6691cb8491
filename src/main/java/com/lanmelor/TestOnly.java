/*
 * Annotation for methods, constructors and types, itself marked KeepMarker.
 */
package com.lanmelor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@KeepMarker
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE})
public @interface TestOnly {
}
