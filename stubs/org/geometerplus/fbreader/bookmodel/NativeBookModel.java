package org.geometerplus.fbreader.bookmodel;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class NativeBookModel {
    public org.geometerplus.zlibrary.text.model.ZLTextModel getTextModel() {
        return null;
    }

    public static void setAnalyzeChapterThreshold(int arg0) {
    }

    public boolean mInit;
}
