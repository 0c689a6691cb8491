/*
 * A key-value pair copied from another Map.Entry, whose value can later be replaced while the key
 * stays fixed. equals and hashCode follow the Map.Entry rules, so it equals an ImmutableEntry with
 * the same key and value.
 */
package app.util.pair;

import com.lanmelor.EqualityUtil;

import java.io.Serializable;
import java.util.Map;

/**
 * 键值对可修改实现类
 *
 * @Title app.util.pair.MutableEntry
 */
public class MutableEntry<K,V> implements Map.Entry<K,V>, Serializable {

    public final K key;

    public V value;

    /**
     * Reads the source's key and value once, so a later setValue on the source does not reach this
     * copy.
     */
    public MutableEntry(Map.Entry<? extends K, ? extends V> entry) {
        this.key = entry.getKey();
        this.value = entry.getValue();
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
        // The hash depends on value, so calling setValue on an entry stored in a hash-based set
        // changes its hash while it is stored.
        return (this.key == null?0:this.key.hashCode()) ^ (this.value == null?0:this.value.hashCode());
    }

    @Override
    public V setValue(V value) {
        // Returns the previous value: with value 1, setValue(2) returns 1 and leaves 2 stored.
        V lastValue = this.value;
        this.value = value;
        return lastValue;
    }

    @Override
    public String toString() {
        return this.key + "=" + this.value;
    }

}
