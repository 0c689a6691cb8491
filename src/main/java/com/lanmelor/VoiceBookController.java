package com.lanmelor;

/** Written from its callers. */

public interface VoiceBookController {
    default String emptyPosition(int arg0, int arg1, int arg2) {
        return null;
    }

    default VoiceBookController getManager(android.content.Context arg0) {
        return null;
    }

    default String getVoiceUrl(int arg0) {
        return null;
    }

    default String getRangeText(int arg0, com.lanmelor.Range arg1) {
        return null;
    }

    default void reset() {
    }

    default void setBook(org.geometerplus.fbreader.book.Book arg0) {
    }

    default com.lanmelor.Range getPreviousVoice() {
        return null;
    }

    default void onChapterPosition(int arg0, String arg1) {
    }

    default com.lanmelor.Range getNextVoice() {
        return null;
    }

    default void loadVoice(int arg0, String arg1, com.lanmelor.SelectionLoadCallback arg2) {
    }

    default Object calcPageIndex(float arg0, int arg1) {
        return null;
    }

    String getVoiceText(int arg0, com.lanmelor.Range arg1);

    com.lanmelor.ChapterStatus getChapterStatus(int arg0);

    java.util.List<com.lanmelor.ChapterItem> getChapters();

    void loadVoice(int arg0, String arg1, com.lanmelor.IndexListener arg2);

    void nextPage();

}
