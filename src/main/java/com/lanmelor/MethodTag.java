/*
 * Runtime-visible annotation that attaches a list of strings to a method or constructor; it can be
 * repeated, and the compiler gathers repeated uses into the nested container, so reflection may
 * see them through either type.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@PostconditionQualifier(qualifier = NonNullQualifier.class)
@AnnotationMarker
@Documented
@Repeatable(MethodTag.MethodTagContainer.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodTag {
    String[] value();


    @PostconditionQualifier(qualifier = NonNullQualifier.class)
    @AnnotationMarker
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface MethodTagContainer {
        // Holds the repeated tags; its retention and targets match the outer annotation, as a
        // repeatable's container needs.
        MethodTag[] value();
    }
}
