/*
 * Weak reference usable as a hash key: hash is taken from the referent at construction, so it
 * stays stable after collection.
 */
package com.lanmelor;

import java.lang.ref.WeakReference;

public class WeakHashKey<T> extends WeakReference<T> {
    public WeakHashKey(T t) {
        super(t);
        hash = t == null ? 0 : t.hashCode();
    }

    public int hash;

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof WeakHashKey)) {
            return false;
        }
        WeakHashKey k = (WeakHashKey) obj;
        T thisObj = super.get();
        Object thatObj = k.get();
        // Two cleared references compare equal, since both get() calls return null.
        return thisObj == null ? thisObj == thatObj : thisObj.equals(thatObj);
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
