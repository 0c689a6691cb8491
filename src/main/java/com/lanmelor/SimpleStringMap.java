package com.lanmelor;

/**
 * The attributes of one XML start tag, as a BaseBindingHandler's start-tag hook reads them.
 */
public interface SimpleStringMap {
    /** The value of the named attribute, or null where the tag does not have it. */
    String get(String name);
}
