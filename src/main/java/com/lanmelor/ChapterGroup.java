package com.lanmelor;

/** Written from its callers. */

public class ChapterGroup {
    public String url;
    public java.util.List<com.lanmelor.ChapterItem2> chapters;
    public void setChapters(java.util.List<com.lanmelor.ChapterItem2> arg0) {
    }

    public String title;
}
