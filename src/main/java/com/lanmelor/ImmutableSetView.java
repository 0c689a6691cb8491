/*
 * Abstract Guava ImmutableSet whose elements are reached by position through get(int). Iteration
 * and array copying both go through the list view from createAsList, and that list sends get, size
 * and isPartialView back to the set. Subclasses therefore only supply get and size, and iteration
 * order is index order.
 */
package com.lanmelor;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

@PlatformCompatible(emulated = true)
@NonnullByDefault3
public abstract class ImmutableSetView<E> extends ImmutableSet<E> {


    @Override
    public ReadOnlyIterator<E> iterator() {
        // Goes through the list view, so elements come out as get(0), get(1) and onward up to
        // size() - 1.
        return asList().iterator();
    }

    @Override
    @Immutable
    public int copyIntoArray(Object[] dst, int offset) {
        return asList().copyIntoArray(dst, offset);
    }


    @Override
    public ImmutableList<E> createAsList() {
        return new ImmutableList<E>() {

            @Override
            public E get(int index) {
                return ImmutableSetView.this.get(index);
            }

            @Override
            public boolean isPartialView() {
                return ImmutableSetView.this.isPartialView();
            }

            @Override
            public int size() {
                return ImmutableSetView.this.size();
            }
        };
    }

    /**
     * Must accept every index from 0 to size() - 1, because the list view and iterator call it for
     * each of them.
     */
    public abstract E get(int index);

}
