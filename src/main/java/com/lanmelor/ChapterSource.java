package com.lanmelor;

/** Written from its callers. */

public class ChapterSource extends com.lanmelor.AdConfig4 {
    public com.lanmelor.ChapterSource.Info info;
    public boolean size() {
        return false;
    }

    public static class Info {
        public Object getSize() {
            return null;
        }

    }

}
