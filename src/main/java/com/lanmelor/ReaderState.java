package com.lanmelor;

/**
 * The reader's per-book state that the host resets when a book is opened: the last chapter's
 * time, the read state and the ad waiting for the next page (-1/null: unset).
 */
public final class ReaderState {
    public static long lastChapterTime = -1L;
    public static int readState = -1;
    public static Object pendingAd;

    private ReaderState() {
    }
}
