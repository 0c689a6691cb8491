package org.geometerplus.zlibrary.text.model;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class ZLTextModel extends com.lanmelor.CharStorage {
    public int getParagraphsNumber() {
        return 0;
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
