package com.lanmelor;

/** Written from its callers. */

public class ChapterItem2 extends com.lanmelor.Chapter {
    public ChapterItem2(boolean arg0) {
        super(arg0);
    }

    public String chapterId;
    public String extraJson;
    public String title;
    public int resolveEncryptType() {
        return 0;
    }

    public com.lanmelor.ConfigRecord config;
    public int chapterIndex;
    public boolean hasValidOffsets() {
        return false;
    }

    public Object versionFlag;
    public Object getExpireTime() {
        return null;
    }

}
