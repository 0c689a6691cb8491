package com.lanmelor;

/**
 * A page container that can be refreshed (the light browser's presenter closes its page).
 */
public interface Refreshable {
    void refresh();
}
