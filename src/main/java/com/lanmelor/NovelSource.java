package com.lanmelor;

/** Written from its callers. */

public class NovelSource extends com.lanmelor.NovelSourceItem {
    public CharSequence getUrl() {
        return null;
    }

    public Object getChapterId() {
        return null;
    }

}
