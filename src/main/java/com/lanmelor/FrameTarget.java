package com.lanmelor;

/**
 * What a frame renderer draws a frame for.
 */
public interface FrameTarget {
}
