/*
 * Callback contract with two no-argument hooks, onFirst and onSecond, for implementers to fill.
 */
package com.lanmelor;

public interface ActionCallback3 {
    void onFirst();

    void onSecond();
}
