package com.lanmelor;

/** Written from its callers. */

public class RemoteBatchBuilder {
    public String title;
    public CharSequence description;
    public void ensureChapterListMutable() {
    }

    public java.util.List<com.lanmelor.ChapterItem2> chapterList;
    public app.model.remote.RemoteBatch buildPartial() {
        return null;
    }

    public Object storageType;
}
