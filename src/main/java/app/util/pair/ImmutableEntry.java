/*
 * A fixed key-value pair usable wherever a Map.Entry is expected. It equals any entry with equal
 * key and value, and its hash is the key hash XOR the value hash, with null counted as 0, so it
 * matches other Map.Entry implementations.
 */
package app.util.pair;

import com.lanmelor.EqualityUtil;

import java.io.Serializable;
import java.util.Map;

/**
 * 不可修改的键值对
 *
 * @Title app.util.pair.ImmutableEntry
 */
public class ImmutableEntry<K,V> implements Map.Entry<K,V>, Serializable {
    public final K key;

    public final V value;

    public ImmutableEntry(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        } else {
            Map.Entry entry = (Map.Entry)object;
            return EqualityUtil.areEqual(this.key, entry.getKey()) && EqualityUtil.areEqual(this.value, entry.getValue());
        }
    }

    @Override
    public K getKey() {
        return this.key;
    }

    @Override
    public V getValue() {
        return this.value;
    }

    @Override
    public int hashCode() {
        // For example, when key and value are the same string, the two equal hashes XOR to 0.
        return (this.key == null?0:this.key.hashCode()) ^ (this.value == null?0:this.value.hashCode());
    }

    @Override
    public V setValue(V object) {
        // Changing the value is never allowed.
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }
}
