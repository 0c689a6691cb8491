/*
 * Map entry whose key and value are fixed at construction and may be null; setValue always throws
 * UnsupportedOperationException.
 */
package com.lanmelor;

import java.io.Serializable;

@PlatformCompatible(serializable = true)
@NonnullByDefault3
public class ImmutableEntry<K, V> extends BaseMapEntry<K, V> implements Serializable {

    /**
     * Both fields are final, so the entry never points elsewhere, though the objects it refers to
     * may still change.
     */
    public final @NullableAnnotation K key;
    public final @NullableAnnotation V value;

    public ImmutableEntry(@NullableAnnotation K key, @NullableAnnotation V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final @NullableAnnotation K getKey() {
        return key;
    }

    @Override
    public final @NullableAnnotation V getValue() {
        return value;
    }

    @Override
    public final @NullableAnnotation V setValue(@NullableAnnotation V value) {
        throw new UnsupportedOperationException();
    }

    /**
     * A fixed serial version keeps the serialized form's id stable across builds of this class.
     */
    private static final long serialVersionUID = 0L;
}
