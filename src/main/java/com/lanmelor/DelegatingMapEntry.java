package com.lanmelor;

import java.util.Map;

import javax.annotation.CheckForNull;

/**
 * A {@link Map.Entry} which forwards all its method calls to another map entry.
 */
@NonnullByDefault3
@PlatformCompatible
public abstract class DelegatingMapEntry<K, V> extends DelegatingObject implements Map.Entry<K, V> {

  @Override
  public abstract Map.Entry<K, V> delegate();

  @Override
  @NullableAnnotation
  public K getKey() {
    return delegate().getKey();
  }

  @Override
  @NullableAnnotation
  public V getValue() {
    return delegate().getValue();
  }

  @Override
  @NullableAnnotation
  public V setValue(@NullableAnnotation V value) {
    return delegate().setValue(value);
  }

  @Override
  public int hashCode() {
    return delegate().hashCode();
  }

  @Override
  public boolean equals(@CheckForNull Object object) {
    return delegate().equals(object);
  }

  /**
   * A definition of {@link #equals(Object)} in terms of {@code getKey()} and
   * {@code getValue()}.
   */
  public boolean standardEquals(@CheckForNull Object object) {
    // Any Map.Entry implementation can compare equal, not only delegating ones; null and non-entry
    // objects give false.
    if (object instanceof Map.Entry) {
      Map.Entry<?, ?> that = (Map.Entry<?, ?>) object;
      return Objects2.equal(this.getKey(), that.getKey())
          && Objects2.equal(this.getValue(), that.getValue());
    }
    return false;
  }

  /**
   * A definition of {@link #hashCode} in terms of {@code getKey()} and {@code getValue()}.
   */
  public int standardHashCode() {
    K k = getKey();
    V v = getValue();
    // XOR of the key and value hashes, with null counting as 0, as Map.Entry requires; key hash 6
    // and value hash 3 give 5.
    return ((k == null) ? 0 : k.hashCode()) ^ ((v == null) ? 0 : v.hashCode());
  }

  /**
   * A definition of {@link #toString} in terms of {@code getKey()} and {@code getValue()}.
   */
  public String standardToString() {
    return getKey() + "=" + getValue();
  }
}
