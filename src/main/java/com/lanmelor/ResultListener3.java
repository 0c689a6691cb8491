/*
 * Single-method interface that is handed a Composition through registerListener.
 */
package com.lanmelor;

public interface ResultListener3 {
    void registerListener(Composition composition);
}
