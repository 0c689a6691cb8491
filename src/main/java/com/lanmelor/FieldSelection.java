/*
 * Runtime-visible annotation for methods and constructors that names fields, both members
 * defaulting to the single entry "this"; repeating it on one element makes the compiler wrap the
 * copies in the nested container.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@AnnotationMarker
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@PreconditionQualifier(qualifier = TargetQualifier.class)
@Repeatable(FieldSelection.FieldSelectionContainer.class)
public @interface FieldSelection {
    // Carries ElementAlias pointing at value, and both share a default, so leaving either unset
    // gives {"this"}.
    @ElementAlias("value")
    String[] fields() default "this";

    String[] value() default "this";

    @AnnotationMarker
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @PreconditionQualifier(qualifier = TargetQualifier.class)
    @interface FieldSelectionContainer {
        // Holds the repeated copies in declaration order, with the same target, retention and
        // qualifier as the outer annotation.
        FieldSelection[] value();
    }
}
