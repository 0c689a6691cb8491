/*
 * Declares an empty generic abstract class with type parameters K and V.
 */
package com.lanmelor;

@GwtCompatible(emulated = true)
@NonnullByDefault3
public abstract class AbstractMapHolder<K, V> {
}
