package com.lanmelor;

import com.google.common.base.Equivalence;
import com.google.common.collect.Interner;

import javax.annotation.CheckForNull;

/**
 * Contains static methods pertaining to instances of {@link Interner}.
 *
 */
@NonnullByDefault3
@ConditionMarker
@Immutable
public final class Interners {

  /**
   * Builder for {@link Interner} instances.
   */
  public static class Builder {
    public final MapMakerBuilder mapMaker = new MapMakerBuilder();
    /**
     * Strong references are the default until weak() is called.
     */
    public boolean strongKeys = true;

    public Builder() {}

    /**
     * Sets the concurrency level that will be used by the to-be-built {@code Interner}.
     */
    public Builder concurrencyLevel(int concurrencyLevel) {
      mapMaker.concurrencyLevel(concurrencyLevel);
      return this;
    }

    /**
     * Instructs the {@link #build} method to build an {@code Interner} that holds strong references
     * to its elements.
     */
    public Builder strong() {
      strongKeys = true;
      return this;
    }

    /**
     * Instructs the {@link #build} method to build an {@code Interner} that holds {@linkplain
     * WeakReference weak references} to its elements.
     */
    @Immutable("java.lang.ref.WeakReference")
    public Builder weak() {
      strongKeys = false;
      return this;
    }

    /**
     * Creates a new {@code Interner} instance with the properties specified to this builder.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public <E> Interner<E> build() {
      // Weak keys are applied only at build time, so the last call to strong() or weak() wins.
      if (!strongKeys) {
        mapMaker.weakKeys();
      }
      return new MapBasedInterner(mapMaker);
    }
  }

  /**
   * Returns a new, empty {@link Builder} to create a new {@code Interner} instance.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Returns an interner that uses strong references to hold its elements.
   */
  public static <E> Interner<E> strongInterner() {
    return newBuilder().<E>strong().build();
  }

  /**
   * Returns an interner that uses {@linkplain WeakReference weak references} to hold its elements.
   */
  @Immutable("java.lang.ref.WeakReference")
  public static <E> Interner<E> weakInterner() {
    // The type witness on newBuilder carries E through to build().
    return Interners.<E>newBuilder().weak().build();
  }

  public static class InternerFunction<E> implements ValueFunction<E, E> {
    public final Interner<E> interner;

    public InternerFunction(Interner<E> interner) {
      this.interner = interner;
    }

    @Override
    public E apply(E input) {
      return interner.intern(input);
    }

    @Override
    public int hashCode() {
      // Equality and hash come from the interner, so functions that wrap the same interner compare
      // equal.
      return interner.hashCode();
    }

    @Override
    public boolean equals(@CheckForNull Object other) {
      if (other instanceof InternerFunction) {
        InternerFunction<?> that = (InternerFunction<?>) other;
        return interner.equals(that.interner);
      }
      return false;
    }
  }

  /**
   * Returns a function that delegates to the {@link Interner#intern} method of the given interner.
   */
  public static <E> ValueFunction<E, E> asFunction(Interner<E> interner) {
    // A null interner is rejected here rather than on the first call to apply.
    return new InternerFunction<E>(Preconditions.checkNotNull(interner));
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  @MarkerAnnotation3
  public static final class MapBasedInterner<E> implements Interner<E> {
    @MarkerAnnotation3 public final InternalMap<E, MapMakerBuilder.DummyValue, ?, ?> map;

    public MapBasedInterner(MapMakerBuilder mapMaker) {
      this.map = InternalMap.createWithDummyValues(mapMaker.keyEquivalence(Equivalence.equals()));
    }

    @Override
    public E intern(E sample) {
      while (true) {
        InternalMap.Entry entry = map.getEntry(sample);
        if (entry != null) {
          @SuppressWarnings("unchecked")
          E canonical = (E) entry.getKey();
          // An entry whose key reads as null is not returned, and the sample is offered again.
          if (canonical != null) {
            return canonical;
          }
        }

        MapMakerBuilder.DummyValue sneaky = map.putIfAbsent(sample, MapMakerBuilder.DummyValue.VALUE);
        // A null result means this sample was inserted. A non-null result means another thread
        // inserted first, so the loop reads again.
        if (sneaky == null) {
          return sample;
        }
      }
    }
  }
}
