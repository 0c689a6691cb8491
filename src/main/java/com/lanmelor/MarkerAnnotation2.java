/*
 * Documented, runtime-retained annotation whose empty @Target lets it appear only as an element
 * type inside other annotations.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MarkerAnnotation4
@BoundTo(BindingTarget.class)
@MetaAnnotation
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface MarkerAnnotation2 {
}
