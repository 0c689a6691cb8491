/*
 * Runtime-retained annotation for type uses and type parameters, holding arrays of class names,
 * method names and int params that reflection can read.
 */
package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@QualifierBound(BoundedTypeMarker.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface HookTarget {
    String[] className();
    String[] methodName();
    int[] params();
}
