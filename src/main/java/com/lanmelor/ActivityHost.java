/*
 * Declares a host, also an EmptyMarker2, that can be told to refresh.
 */
package com.lanmelor;

public interface ActivityHost extends EmptyMarker2 {
    void refresh();
}
