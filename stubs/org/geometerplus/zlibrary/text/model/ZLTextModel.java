package org.geometerplus.zlibrary.text.model;

/**
 * Stand-in for outside code that no registry serves: only the members its callers use, answering
 * defaults; a parsed text keeps its paragraphs (SmsParser).
 */

public class ZLTextModel extends com.lanmelor.CharStorage {
    /** The text's paragraphs, in order. */
    public final java.util.List<String> paragraphs = new java.util.ArrayList<>();

    public int getParagraphsNumber() {
        return paragraphs.size();
    }

    public com.lanmelor.BookDirectory getBookDirectory() {
        return null;
    }

    public int getTextLength(int arg0) {
        return 0;
    }

    public int getCurrentChapterIndex(int arg0) {
        return 0;
    }

    public int hashCode() {
        return 0;
    }

}
