/*
 * Immutable pair of a key and a value whose text form is key=value; a null value prints as empty
 * text, so a key a gives "a=".
 */
package com.lanmelor;

public final class KeyValuePair<V> {
    public final String key;
    public final V value;

    @Override
    public String toString() {
        return new StringBuilder(key).append('=').append(valueString()).toString();
    }

    public KeyValuePair(String key, V value) {
        this.key = key;
        this.value = value;
    }

    public String valueString() {
        V v = this.value;
        return v == null ? "" : v.toString();
    }
}
