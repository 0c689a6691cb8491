package com.lanmelor;

/**
 * One chapter of a local text book: its heading and where its text lies in the file, counted in
 * decoded characters. Saved into the book's catalog through the EntryInfo fields.
 */
public class ChapterRecord extends EntryInfo {
    public String key;
    public int index;
    public String text;
    public int offset;
    public int length;
    public int end;

    /** Sets where the chapter ends; its length runs from the offset up to there. */
    public void setEnd(int end) {
        this.end = end;
        this.length = end - offset;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
