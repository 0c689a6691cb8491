/*
 * Declares a runtime-retained type-use annotation that carries an array of double values. It is
 * marked with QualifierParent, which names TypeUseMarker14.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@QualifierParent(TypeUseMarker14.class)
public @interface Weights {

	double[] value();
}
