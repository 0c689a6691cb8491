/*
 * Wraps an ordering so that null sorts after every non-null value, and hands non-null pairs to the
 * wrapped ordering. reverse, nullsFirst and nullsLast build on the wrapped ordering instead of
 * adding more wrappers. Equality and hashing depend only on the wrapped ordering.
 */
package com.lanmelor;

import com.google.common.collect.Ordering;

import java.io.Serializable;

import javax.annotation.CheckForNull;

@PlatformCompatible(serializable = true)
@NonnullByDefault3
public final class NullsLastOrdering<T> extends Ordering<T> implements Serializable {
  public final Ordering<? super T> ordering;

  public NullsLastOrdering(Ordering<? super T> ordering) {
    this.ordering = ordering;
  }

  @Override
  public int compare(@CheckForNull T left, @CheckForNull T right) {
    // Identical references, including two nulls, compare equal before either null check runs.
    if (left == right) {
      return 0;
    }
    if (left == null) {
      return 1;
    }
    if (right == null) {
      return -1;
    }
    return ordering.compare(left, right);
  }

  @Override
  public <S extends T> Ordering<S> reverse() {
    // Reversing flips both the order and the null placement, so nulls move to the front.
    return ordering.reverse().nullsFirst();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <S extends T> Ordering<S> nullsFirst() {
    return ordering.nullsFirst();
  }

  @SuppressWarnings("unchecked")
  @Override
  public <S extends T> Ordering<S> nullsLast() {
    // The ordering already puts nulls last, so it returns itself.
    return (Ordering<S>) this;
  }

  @Override
  public boolean equals(@CheckForNull Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof NullsLastOrdering) {
      NullsLastOrdering<?> that = (NullsLastOrdering<?>) object;
      return this.ordering.equals(that.ordering);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return ordering.hashCode() ^ 0xc9177248;
  }

  @Override
  public String toString() {
    return ordering + ".nullsLast()";
  }

  private static final long serialVersionUID = 0;
}
