package com.lanmelor;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a parameter, field or result that may be null; for readers and tools, it changes nothing
 * at run time.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Nullable {}
