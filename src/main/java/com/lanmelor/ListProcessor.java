package com.lanmelor;

import java.util.ListIterator;

/**
 * Content that takes over the contents listed before it (a merge takes the paths it combines),
 * removing them from the list through the iterator.
 */
public interface ListProcessor {
    void absorbPrecedingContents(ListIterator<AnimatableContent> contents);
}
