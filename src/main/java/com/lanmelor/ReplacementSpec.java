/*
 * Annotation for a method or constructor that gives a replacement string, with optional imports
 * and static imports that default to empty.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Documented
public @interface ReplacementSpec {
  String replacement();

  String[] imports() default {};

  String[] staticImports() default {};
}
