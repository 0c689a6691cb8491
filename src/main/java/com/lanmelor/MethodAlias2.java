/*
 * Method and constructor annotation holding string values; it is not kept for runtime reflection.
 */
package com.lanmelor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodAlias2 {
    String[] value();
}
