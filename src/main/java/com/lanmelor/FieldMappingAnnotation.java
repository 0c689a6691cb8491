/*
 * Marks fields with three required string values, kept at runtime so reflection can read them;
 * each value carries MappingRequired.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Documented
public @interface FieldMappingAnnotation {
    @MappingRequired
    String from();
    @MappingRequired
    String subsequence();
    @MappingRequired
    String to();
}
