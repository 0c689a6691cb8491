package com.lanmelor;

/** Written from its callers. */

public class Range extends Object {
    public com.lanmelor.ChapterContent chapter;

    /** The same position as the cursor (chapter, element, char), or null for none. */
    public static Range of(TextCursor cursor) {
        if (cursor == null) {
            return null;
        }
        Range range = new Range();
        range.chapter = cursor.chapter;
        range.elementIndex = cursor.elementIndex;
        range.charIndex = cursor.charIndex;
        return range;
    }
    public int elementIndex;
    public boolean isOutOfRange() {
        return false;
    }

    public void normalize() {
    }

    public boolean isDetached() {
        return false;
    }

    public boolean isAtEnd() {
        return false;
    }

    public boolean isInvalid() {
        return false;
    }

    public boolean isAtStart() {
        return false;
    }

    public com.lanmelor.UiElement getCurrentElement() {
        return null;
    }

    public int charIndex;
    public boolean getChapterKey() {
        return false;
    }

    public static class LineBreakLine {
    }

}
