/*
 * Runtime-retained type-use annotation carrying string tags; its meta-annotations name
 * QualifierTarget as parent and EXCEPTION_PARAMETER as default location.
 */
package com.lanmelor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@QualifierAnnotation
@ParentQualifier(QualifierTarget.class)
@DefaultLocation(TypeUseLocation.EXCEPTION_PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeTags {
    // Defaults to an empty array.
    String[] value() default {};
}
