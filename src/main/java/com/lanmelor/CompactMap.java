package com.lanmelor;

/** Written from its callers: a small-footprint map, the androidx ArrayMap. */

public class CompactMap<K, V> extends androidx.collection.ArrayMap<K, V> {
}
