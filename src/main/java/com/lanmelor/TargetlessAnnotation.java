/*
 * Runtime-retained documented annotation bound to NullableType3, whose empty @Target lets it
 * appear only as a member value inside other annotations.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@BoundClass(NullableType3.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface TargetlessAnnotation {
}
