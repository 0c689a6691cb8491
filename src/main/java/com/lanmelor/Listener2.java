/*
 * Generic callback with one method per value and one for completion.
 */
package com.lanmelor;

public interface Listener2<T> {
    void onValue(T v);
    void onComplete();
}
