/*
 * Memberless marker annotation for methods, constructors and types, itself annotated with
 * NonNullDefault3.
 */
package com.lanmelor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@NonNullDefault3
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.TYPE})
public @interface MethodTypeMarker {}
