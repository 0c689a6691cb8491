package com.lanmelor;

/** Written from its callers. */

public class SlotPair {
    public String key;
    /** The segment's type, and its start offset in the chapter text (ReadingJsonBuilder). */
    public int type;
    public int hits;
    /** Where the piece starts in the chapter, if known. */
    public Range range;
}
