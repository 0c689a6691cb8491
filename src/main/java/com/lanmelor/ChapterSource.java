package com.lanmelor;

/** Written from its callers. */

public class ChapterSource extends com.lanmelor.AdConfig4 {
    public com.lanmelor.ChapterSource.Info info;
    public ChapterSource() {
    }

    public ChapterSource(String sourceId, boolean cacheMarked, String extra) {
        super(sourceId, cacheMarked, extra);
    }

    public static class Info {
        public Object getSize() {
            return null;
        }

    }

}
