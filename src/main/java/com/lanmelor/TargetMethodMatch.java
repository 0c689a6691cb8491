/*
 * Runtime annotation for methods and constructors that holds string expression arrays: an optional
 * offset list, a required target value list and a required value list. It can be repeated on one
 * element.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MethodQualifier(qualifier = MethodMatcher.class)
@AnnotationMarker
@Documented
@Repeatable(TargetMethodMatch.TargetMethodMatches.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface TargetMethodMatch {
    @ExpressionValue
    @ArgumentName("offset")
    String[] offset() default {};

    @ExpressionValue
    @ArgumentName("value")
    String[] targetValue();

    @ExpressionValue
    String[] value();

    // Container the compiler uses when TargetMethodMatch appears more than once on the same method
    // or constructor.
    @MethodQualifier(qualifier = MethodMatcher.class)
    @AnnotationMarker
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface TargetMethodMatches {
        TargetMethodMatch[] value();
    }
}
