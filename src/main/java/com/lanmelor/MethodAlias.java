/*
 * Annotates methods or constructors with a string; default CLASS retention hides it from runtime
 * reflection.
 */
package com.lanmelor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodAlias {
    String value();
}
