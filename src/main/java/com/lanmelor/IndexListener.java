/*
 * Callback for a current index and for a range with its maximum count.
 */
package com.lanmelor;

public interface IndexListener {
    void onIndex(int index);
    void onRange(int range, int maxCount);
}
