/*
 * Declares a repeatable annotation, kept at runtime, for methods and constructors. It carries
 * expression strings, an expected boolean result, target values and optional offsets. Repeated
 * uses on one element are gathered by the compiler into ConditionContainer, which carries the same
 * marker and qualifier meta-annotations.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 条件判断
 */
@Documented
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Repeatable(Condition2.ConditionContainer.class)
@Retention(RetentionPolicy.RUNTIME)
@AnnotationMarker
@MetaQualifier(qualifier = QualifierHolder.class)
public @interface Condition2 {

    String[] expression();
    boolean result();

    @ArrayValue
    @ValueKey("value")
    String[] targetValue();

    // Defaults to an empty array, so offsets may be left out.
    @ArrayValue
    @ValueKey("offset")
    String[] offset() default {};

    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @AnnotationMarker
    @MetaQualifier(qualifier = QualifierHolder.class)
    @interface ConditionContainer{
        // Holds every Condition2 placed on the same element when there is more than one.
        Condition2[] value();
    }
}
