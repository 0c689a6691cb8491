/*
 * Runtime-retained annotation for type uses and type parameters, carrying string hints, declared
 * as processed by TypeHintProcessor.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@ProcessedBy(TypeHintProcessor.class)
public @interface TypeHint {
  @HintValue String[] value();
}
