/*
 * Declares a documented, runtime-retained qualifier for type uses and type parameters. It sits
 * under TypeUseMarker14 and carries an array of strings as its value.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@QualifierParent(TypeUseMarker14.class)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypeUseNames {
    String[] value();
}
