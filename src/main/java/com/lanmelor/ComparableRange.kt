/*
 * Builds range membership and emptiness on one comparison, isLessThanOrEqual, which implementers
 * supply.
 */
package com.lanmelor

interface ComparableRange<T> : BoundedRange<T> where T : Comparable<T> {
    fun isLessThanOrEqual(a: T, b: T): Boolean;
    override fun contains(value: T): Boolean {
        return isLessThanOrEqual(start, value) && isLessThanOrEqual(value, endInclusive);
    }
    /**
     * Empty means start is past endInclusive, for example start 5 and endInclusive 3.
     */
    override fun isEmpty(): Boolean {
        return !isLessThanOrEqual(start, endInclusive);
    }
}
