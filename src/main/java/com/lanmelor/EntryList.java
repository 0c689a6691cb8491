package com.lanmelor;

/** The book's chapter records as catalog entries (SdkManager.records). */

public class EntryList extends com.lanmelor.ChapterRecordList {

    public int count() {
        return size();
    }

    public com.lanmelor.EntryInfo get(int index) {
        return getChapter(index);
    }

}
