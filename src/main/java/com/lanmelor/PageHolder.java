/*
 * Holds no state, and the constructor ignores the adapter it is given.
 */
package com.lanmelor;

public class PageHolder {
    public PageHolder(ShiftPageAdapter binding) {
    }
}
