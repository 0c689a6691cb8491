/*
 * Mutable holder pairing a frame number with a float progress.
 */
package com.lanmelor;

public class FrameProgress {
    public int frame;
    public float progress;
}
