package com.lanmelor;

/**
 * Source of empty segments for buffers.
 */
public final class SegmentPool {

    private SegmentPool() {
    }

    public static Segment take() {
        return new Segment();
    }
}
