package com.lanmelor;

/**
 * Marker of the context a scheme (deep link) is handled in.
 */
public interface SchemeContext {
}
