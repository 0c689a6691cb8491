/*
 * Runtime-retained method annotation tying a method to one LifecycleEvent, so it can be found by
 * reflection.
 */
package com.lanmelor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import host.ui.lifecycle.LifecycleEvent;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ActionBinding {
    LifecycleEvent value();
}
