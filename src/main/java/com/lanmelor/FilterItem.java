package com.lanmelor;

/**
 * An item that an {@link ItemFilter3} filters. Written from its callers, which only pass it
 * through.
 */
public class FilterItem {
}
