package com.lanmelor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Inherited
@Retention(RetentionPolicy.RUNTIME)   // Makes it discoverable at runtime
@Target(ElementType.METHOD)           // Applies to methods only
public @interface InheritedMethodMarker {
}
