package com.lanmelor;

/** Written from its callers. */

public class ChapterListSource {
    public Object getCatalogs() {
        return null;
    }

    public Object getChapter(int arg0) {
        return null;
    }

}
