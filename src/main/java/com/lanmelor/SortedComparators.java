/*
 * Finds the ordering a sorted collection uses, and tests whether another iterable is ordered by a
 * given comparator.
 */
package com.lanmelor;

import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.SortedSet;

@PlatformCompatible
@NonnullByDefault3
public final class SortedComparators {

  /**
   * A SortedSet with a null comparator uses natural ordering, so Ordering.natural() stands in for
   * it through an unchecked cast.
   */
  public static <E> Comparator<? super E> comparatorOf(SortedSet<E> sortedSet) {
    Comparator<? super E> comparator = sortedSet.comparator();
    // If sortedSet.comparator() is null, we use Ordering.natural().
    return (comparator == null) ?(Comparator<? super E>) Ordering.natural() : comparator;
  }
  /**
   * Only a SortedSet or a ComparatorHolder carries a known ordering; any other iterable gives
   * false even if its elements are in order. Both arguments must be non-null. A natural-order
   * SortedSet matches only a comparator that equals Ordering.natural().
   */
  public static boolean isComparatorEqual(Comparator<?> comparator, Iterable<?> otherIterable) {
	    Preconditions.checkNotNull(comparator);
	    Preconditions.checkNotNull(otherIterable);

	    Comparator<?> otherSourceComparator = null;
	    if (otherIterable instanceof SortedSet) {
	      SortedSet<?> otherSortedSet = (SortedSet<?>) otherIterable;
	      otherSourceComparator = comparatorOf(otherSortedSet);
	    } else if (otherIterable instanceof ComparatorHolder) {
	      ComparatorHolder comparatorHolder =
	    		  (ComparatorHolder) otherIterable;
	      otherSourceComparator = comparatorHolder.comparator;
	    } else {
	      return false;
	    }

	    return comparator.equals(otherSourceComparator);
	  }
}
