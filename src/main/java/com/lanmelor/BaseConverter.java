package com.lanmelor;

/**
 * Common base of converters; it declares nothing of its own.
 */
public abstract class BaseConverter {
}
