/*
 * Declares a runtime-retained marker annotation whose empty @Target forbids writing it directly on
 * any declaration or type; its meta-annotations tie it to the Checker Framework's
 * exception-parameter location.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@RuntimeMarker
@ProcessedBy(DefaultProcessor.class)
@TypeLocation(TypeUseLocation.EXCEPTION_PARAMETER)
@Documented
@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface ExceptionParamQualifier {}
