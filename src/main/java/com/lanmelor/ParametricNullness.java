package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker for readers and tools; it changes nothing at run time.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ParametricNullness {}
