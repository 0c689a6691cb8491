package com.lanmelor;

import java.util.ListIterator;

/**
 * A lottie content that takes over the contents before it in its group (a repeater, a merge of
 * paths); the group hands it an iterator positioned at the end of its contents. Written from its
 * callers.
 */
public interface PathModifier {
    void absorbContents(ListIterator<NamedNode> contents);
}
