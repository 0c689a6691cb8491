/*
 * Static helpers that build atomic references and reference arrays, each a one-line wrapper around
 * the matching constructor with the type argument inferred from the call site.
 */
package com.lanmelor;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Factory methods for atomic references and arrays.
 */
@Immutable
@Compatibility
public final class AtomicFactory {

  public static <V> AtomicReference<V> newAtomicReference() {
    return new AtomicReference<V>();
  }

  public static <V> AtomicReference<V> newAtomicReferenceFrom(@Nullable2 V initialValue) {
    return new AtomicReference<V>(initialValue);
  }

  /**
   * Every slot starts null, and a negative length makes the constructor throw
   * NegativeArraySizeException.
   */
  public static <E> AtomicReferenceArray<E> newAtomicReferenceArray(int length) {
    return new AtomicReferenceArray<E>(length);
  }

  /**
   * The constructor copies the elements, so later writes to the source array do not show in the
   * result.
   */
  public static <E> AtomicReferenceArray<E> newAtomicReferenceArrayFrom(E[] array) {
    return new AtomicReferenceArray<E>(array);
  }

}
