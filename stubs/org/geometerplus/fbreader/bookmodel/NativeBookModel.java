package org.geometerplus.fbreader.bookmodel;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class NativeBookModel extends reader.core.book.model.TextBookModel {
    public NativeBookModel() {
    }

    public NativeBookModel(org.geometerplus.fbreader.book.Book book, boolean arg1) {
    }

    public static void setAnalyzeChapterThreshold(int arg0) {
    }
}
