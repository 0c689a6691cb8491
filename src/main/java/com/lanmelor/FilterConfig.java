package com.lanmelor;

/**
 * The owner an {@link ItemFieldAccessor} is made for.
 */
public class FilterConfig {
}
