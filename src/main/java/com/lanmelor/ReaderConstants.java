package com.lanmelor;

/** Values the reader's callback compares against. */
public final class ReaderConstants {
    /** The book id a reader opens with when it has no book. */
    public static final long INVALID_ID = -1L;
}
