/*
 * Runtime-retained annotation for type uses and type parameters that carries a boolean array,
 * grouped under TypeUseMarker14 through AnnotationGroup.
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
@AnnotationGroup(TypeUseMarker14.class)
public @interface BooleanArrayAnnotation {

    boolean[] value();

}
