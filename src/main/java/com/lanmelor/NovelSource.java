package com.lanmelor;

/** Written from its callers. */

public class NovelSource extends com.lanmelor.NovelSourceItem {
    public String getUrl() {
        return null;
    }

    public String getChapterId() {
        return null;
    }

}
