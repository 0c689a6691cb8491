/*
 * Marker annotation for methods that is recorded in generated documentation.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
public @interface MethodMarker7 {
}
