/*
 * Lazily loaded list: get returns the cached list, else loads and caches it from supplier, else
 * asks fallbackSupplier.
 */
package com.lanmelor;

import java.util.List;

public class LazyList<T> {
    public List<T> value;
    public Supplier2<List<T>> supplier;
    public Supplier2<List<T>> fallbackSupplier;

    public static LazyList create() {
        return new LazyList();
    }

    public void setSupplier(Supplier2<List<T>> newSupplier) {
        this.supplier = newSupplier;
        // Clearing the cache makes the next get call the new supplier.
        this.value = null;
    }

    public List<T> get() {
        if (this.value != null) {
            return this.value;
        }

        if (this.supplier != null) {
            // A null result leaves the cache empty, so the supplier runs again on the next get.
            this.value = this.supplier.get();
            return this.value;
        }

        // The fallback result is not cached
        if (this.fallbackSupplier != null) {
            return this.fallbackSupplier.get();
        }

        return null;
    }
}
