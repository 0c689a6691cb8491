/*
 * Annotation with no members that applies to type uses and type parameters. RUNTIME retention
 * keeps it visible to reflection, and @ParentQualifier links it to NullableType3.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@ParentQualifier(NullableType3.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface NullableType {
}
