/*
 * Key/value pair with final fields, value-based equality and hashing, and a value trimmed on
 * construction.
 */
package com.lanmelor;

public class KeyValuePair2 {
    public final String key;
    public final String value;

    public KeyValuePair2(String key2, String value2) {
        this.key = key2;
        // trim() throws NullPointerException on a null value, and it makes "a " and "a" produce
        // equal pairs.
        this.value = value2.trim();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyValuePair2)) {
            return false;
        }
        KeyValuePair2 pair = (KeyValuePair2) obj;
        return this.key.equals(pair.key) && this.value.equals(pair.value);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode() + this.value.hashCode();
    }
}
