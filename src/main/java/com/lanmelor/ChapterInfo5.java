package com.lanmelor;

/** Written from its callers. */

public class ChapterInfo5 {
    public static java.util.List<com.lanmelor.ChapterItem2> chapters;
    public java.util.List<com.lanmelor.ChapterItem2> chapterList;
    public java.util.List<com.lanmelor.ChapterGroup> groups;
    public Object catalogState;
    public com.lanmelor.ChapterItem2 getChapter(int arg0) {
        return null;
    }

    public boolean flagged;
}
