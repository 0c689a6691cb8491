/*
 * EmptyMarker8 implementation whose constructor ignores its controller argument and stores
 * nothing.
 */
package com.lanmelor;

public class ProxyBinder implements EmptyMarker8 {
    public ProxyBinder(NovelAdDetailController novelAdDetailController) {
    }
}
