/*
 * Runtime-retained annotation for type uses and type parameters that carries one string value,
 * grouped under DescriptorQualifier through QualifierParent.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@QualifierParent(DescriptorQualifier.class)
public @interface TypeDescriptor {
    // It has no default, so every use must supply it.
    String value();
}
