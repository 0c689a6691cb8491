package app.reader.model;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class BookModelLoader {
    public static app.reader.model.BookModelLoader.Load load(org.geometerplus.fbreader.book.Book arg0, boolean arg1) {
        return null;
    }

    public static class Load {
        public static org.geometerplus.zlibrary.text.model.ZLTextModel getTextModel() {
            return null;
        }

    }

}
