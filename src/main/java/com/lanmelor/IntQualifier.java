/*
 * Runtime-retained type-use qualifier carrying one integer, which is read through value().
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@TypeUseMeta({TypeUseAnnotation18.class})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface IntQualifier {
    // When no value is given at the use site, the qualifier carries 0.
    int value() default 0;
}
