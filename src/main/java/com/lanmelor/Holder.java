/*
 * Contract for adding, fetching, removing and clearing items of type T.
 */
package com.lanmelor;

public interface Holder<T> {

    void add(T thing);

    T get();

    boolean remove(T thing);

    void clear();
}
