package com.lanmelor;

/**
 * A view that RefreshCallback refreshes when its lifecycle stops.
 */
public interface RefreshHost {
    void refresh();
}
