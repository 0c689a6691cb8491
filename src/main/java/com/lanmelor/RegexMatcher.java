package com.lanmelor;

/**
 * A matcher that may wrap another one.
 */
public interface RegexMatcher {
    /**
     * The wrapped matcher, or this one when it wraps nothing.
     */
    RegexMatcher unwrap();
}
