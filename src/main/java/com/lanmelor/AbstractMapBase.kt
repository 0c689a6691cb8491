/*
 * Adapts java.util.AbstractMap to Kotlin's MutableMap, where subclasses supply entries and put and
 * the superclass derives size, keys and values.
 */
package com.lanmelor

abstract class AbstractMapBase<K, V> : java.util.AbstractMap<K, V>(), MutableMap<K, V> {
    override abstract val entries: MutableSet<MutableMap.MutableEntry<K, V>>

    override val size: Int
        get() = super.size

    override val values: MutableCollection<V>
        get() = super.values

    override val keys: MutableSet<K>
        get() = super.keys

    abstract override fun put(key: K, value: V): V?
}
