package com.lanmelor;

import java.util.Map;

/**
 * All fields are public and mutable, and stay null, 0 or false until set.
 */
public class ChapterBundle {
    public String title;
    public String text;
    public IntHolder2 holder;
    public Map<Integer, SlotPair> chapters;
    public String name;
    public int index;
    public String id;
    public int count;
    public int position;
    public boolean paid;
    // The read-aloud data its users read and write: the chapter's ids, voice and request state.
    public String cid;
    public String chapterKey;
    public String novelId;
    public String voiceUrl;
    public boolean streaming;
    public boolean aiEnabled;
    public Map<Integer, TextSegment> segments;
    public boolean includeTextPos;
    public String gid;
    public String location;
    public int textLength;
    public String bookTitle;
    public int durationSeconds;
}
