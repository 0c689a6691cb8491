/*
 * Type-use annotation, kept at runtime, that tags a long range; omitting from or to leaves that
 * bound at Long.MIN_VALUE or Long.MAX_VALUE.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeQualifier(TopQualifier.class)
@Documented
@Target({
  ElementType.TYPE_PARAMETER,
  ElementType.TYPE_USE
})
@Retention(RetentionPolicy.RUNTIME)
public @interface LongRange {
  long from() default Long.MIN_VALUE;
  long to() default Long.MAX_VALUE;
}
