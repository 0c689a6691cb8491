/*
 * Callback that is handed a ListIterator over AnimatableContent elements to walk.
 */
package com.lanmelor;

import java.util.ListIterator;

public interface ElementVisitor {
    void visit(ListIterator<AnimatableContent> iterator);
}
