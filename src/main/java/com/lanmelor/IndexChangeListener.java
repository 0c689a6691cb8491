/*
 * Callback for either one changed index or a run of count positions starting at start.
 */
package com.lanmelor;

public interface IndexChangeListener {

    void onIndexChanged(int index);
    void onRangeChanged(int start, int count);

}
