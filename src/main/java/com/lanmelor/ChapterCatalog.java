package com.lanmelor;

/** Written from its callers. */

public class ChapterCatalog {
    public com.lanmelor.ChapterCatalog.Chapters chapters;
    public static class Chapters {
        public int size() {
            return 0;
        }

    }

}
