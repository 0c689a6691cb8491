/*
 * Callback that reports which index was chosen, through onSelected.
 */
package com.lanmelor;

public interface IntCallback {
    void onSelected(int index);
}
