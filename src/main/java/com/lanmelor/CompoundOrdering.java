/*
 * Orders values by asking a fixed array of comparators in turn: the first nonzero result decides,
 * and two values tie only when every comparator returns zero. Equality and hash code follow the
 * comparator array element by element, so two compound orderings built from equal comparators in
 * the same order are equal, while the same comparators in a different order are not.
 */
package com.lanmelor;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

import javax.annotation.CheckForNull;

@NonnullByDefault3
@PlatformCompatible(serializable = true)
public final class CompoundOrdering<T> extends BaseOrdering<T> implements Serializable {
    public final Comparator<? super T>[] comparators;
    private static final long serialVersionUID = 0;

    public CompoundOrdering(Comparator<? super T> comparator, Comparator<? super T> comparator2) {
        // The first comparator is the primary key, and the second only breaks its ties.
        this.comparators = new Comparator[]{comparator, comparator2};
    }

    public CompoundOrdering(Iterable<? extends Comparator<? super T>> iterable) {
        this.comparators = CollectionUtils.toArray(iterable, new Comparator[0]);
    }

    @Override // com.lanmelor.BaseOrdering, java.util.Comparator
    public int compare(@NullableAnnotation T t, @NullableAnnotation T t2) {
        // For example, with a length comparator followed by an alphabetical one, "ab" against "b"
        // is decided by length alone, and the second comparator is never called. An empty array
        // makes every pair equal.
        int i = 0;
        while (true) {
            Comparator<? super T>[] comparatorArr = this.comparators;
            if (i >= comparatorArr.length) {
                return 0;
            }
            int compare = comparatorArr[i].compare(t, t2);
            if (compare != 0) {
                return compare;
            }
            i++;
        }
    }

    @Override
    public boolean equals(@CheckForNull Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CompoundOrdering) {
            return Arrays.equals(this.comparators, ((CompoundOrdering) obj).comparators);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    @Override
    public String toString() {
        return "Ordering.compound(" + Arrays.toString(this.comparators) + ")";
    }
}
