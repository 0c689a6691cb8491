/*
 * Runtime-retained type-use annotation describing an integer range; when left unset, from is 0 and
 * to is Integer.MAX_VALUE, which covers every non-negative int.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@SubtypeOf(TypeUseMarker14.class)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@Retention(RetentionPolicy.RUNTIME)
public @interface IntRange2 {
    int from() default 0;

    int to() default Integer.MAX_VALUE;
}
