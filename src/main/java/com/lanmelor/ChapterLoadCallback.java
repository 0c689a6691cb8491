package com.lanmelor;

/** Written from its callers. */

public class ChapterLoadCallback {
    public ChapterLoadCallback(com.lanmelor.TtsReaderPresenter arg0) {
    }

}
