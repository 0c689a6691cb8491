package com.lanmelor;

/** A group the preference inflater adds the children it inflates to. */

public interface ParentGroup<T> {
    default void addChild(T child) {
    }

}
