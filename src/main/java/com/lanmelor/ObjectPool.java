/*
 * Fixed-capacity LIFO pool: release pushes onto the array and acquire pops the object released
 * most recently, returning null when the pool is empty.
 */
package com.lanmelor;

public class ObjectPool<T> {
    public int count;
    public final Object[] pool;

    public ObjectPool(int poolSize) {
        if (poolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.pool = new Object[poolSize];
    }

    public T acquire() {
        int i = this.count;
        if (i > 0) {
            int newCount = i - 1;
            T t = (T)this.pool[newCount];
            this.pool[newCount] = null;
            this.count = newCount;
            return t;
        }
        return null;
    }

    /**
     * Pushes the first size elements, with size clamped to arr.length; once the pool is full, the
     * elements still left are dropped without notice.
     */
    public void releaseAll(T[] arr, int size) {
        if (size > arr.length) {
            size = arr.length;
        }
        for (int i = 0; i < size; i++) {
            T t = arr[i];
            int index = this.count;
            if (index < this.pool.length) {
                this.pool[index] = t;
                this.count = index + 1;
            }
        }
    }

    /**
     * Returns false, keeping nothing, when the pool is full.
     */
    public boolean release(T object) {
        int i = this.count;
        if (i < this.pool.length) {
            this.pool[i] = object;
            this.count = i + 1;
            return true;
        }
        return false;
    }
}
