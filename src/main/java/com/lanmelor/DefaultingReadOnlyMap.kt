/*
 * Wraps a read-only map and passes every Map query, along with equals, hashCode and toString, to
 * it. It adds getWithDefault, which computes a value from the default function when a key is
 * absent.
 */
package com.lanmelor

class DefaultingReadOnlyMap<K, V>(override val map: Map<K, V>, private val default: (K) -> V) : DefaultingMap<K, V> {
    override fun containsKey(key: K): Boolean {
        return this.map.containsKey(key);
    }
    override fun containsValue(value: V): Boolean {
        return this.map.containsValue(value);
    }
    override fun equals(other: Any?): Boolean {
        return this.map.equals(other);
    }
    override fun getWithDefault(key: K): V {
        // For example, with map {a=null}, getWithDefault(a) returns null, while getWithDefault(b)
        // returns default(b).
        val v = this.map.get(key);
        // A key mapped to null is kept; only a missing key falls back to the default
        return if (v == null && !this.map.containsKey(key)) this.default(key) else v as V;
    }
    /**
     * Plain get never uses the default function, so a missing key yields null.
     */
    override fun get(key: K): V? {
        return this.map.get(key);
    }
    override fun hashCode(): Int {
        return this.map.hashCode();
    }
    override fun isEmpty(): Boolean {
        return this.map.isEmpty();
    }
    override val size: Int
        get() = this.map.size;

    override fun toString(): String {
        return this.map.toString();
    }
    override val entries: Set<Map.Entry<K, V>>
        get() = this.map.entries;

    override val keys: Set<K>
        get() = this.map.keys;

    override val values: Collection<V>
        get() = this.map.values;
}
