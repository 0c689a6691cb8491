/*
 * Documented, runtime-retained annotation for type uses and type parameters, linked through
 * ProcessedBy to DefaultProcessor.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@ProcessedBy(DefaultProcessor.class)
public @interface ProcessorAnnotation {}
