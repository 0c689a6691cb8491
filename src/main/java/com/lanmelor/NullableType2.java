/*
 * Runtime-retained, documented annotation for type uses and type parameters, declared as a type
 * qualifier with QualifierTarget.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@TypeQualifier(QualifierTarget.class)
@Retention(RetentionPolicy.RUNTIME)
public @interface NullableType2 {
}
