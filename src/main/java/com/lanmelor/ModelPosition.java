package com.lanmelor;

/** A place in the book: the cursor in the chapter's loaded model (null when not loaded), the chapter and the position string. */

public class ModelPosition {
    public TextCursor cursor;
    public int chapterIndex;
    public String paragraphId;

    public ModelPosition() {
    }

    public ModelPosition(TextCursor cursor, int chapterIndex, String paragraphId) {
        this.cursor = cursor;
        this.chapterIndex = chapterIndex;
        this.paragraphId = paragraphId;
    }
}
