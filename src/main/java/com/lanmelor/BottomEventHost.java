package com.lanmelor;

/**
 * Marker of an owner that hands out a BottomEventListener.
 */
public interface BottomEventHost {
}
