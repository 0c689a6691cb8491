/*
 * Orders iterables by comparing their elements in pairs with a given element comparator, the way a
 * dictionary orders words. Equality, hash and text form all come from that comparator, so two
 * orderings whose element comparators are equal are themselves equal.
 */
package com.lanmelor;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Iterator;

import javax.annotation.CheckForNull;

@SerializableHint(serializable = true)
@CompatibilityMarker
public final class LexicographicalOrdering<T> extends BaseOrdering<Iterable<T>>
        implements Serializable {
    private static final long serialVersionUID = 0L;
    public final Comparator<? super T> elementOrder;

    public LexicographicalOrdering(Comparator<? super T> elementOrder) {
        this.elementOrder = elementOrder;
    }

    /**
     * Walks both iterators in step and returns the first nonzero element result; if one runs out
     * first, the shorter sorts first. For example, [1,2] against [1,3] returns the result of
     * comparing 2 with 3, [1,2] against [1] returns 1, and two empty iterables return 0.
     */
    @Override
    public int compare(Iterable<T> leftIterable, Iterable<T> rightIterable) {
        Iterator<T> left = leftIterable.iterator();
        Iterator<T> right = rightIterable.iterator();

        while (left.hasNext()) {
            if (!right.hasNext()) {
                return 1; // because it's longer.
            }
            int result = elementOrder.compare(left.next(), right.next());
            if (result != 0) {
                return result;
            }
        }

        if (right.hasNext()) {
            return -1; // because it's shorter.
        }
        return 0;
    }

    @Override
    public boolean equals(@CheckForNull Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof LexicographicalOrdering) {
            LexicographicalOrdering<?> that =
                    (LexicographicalOrdering<?>) object;
            return this.elementOrder.equals(that.elementOrder);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return elementOrder.hashCode() ^ 2075626741;
    }

    @Override
    public String toString() {
        return elementOrder + ".lexicographical()";
    }
}
