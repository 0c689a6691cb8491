package reader.core.text.book;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class SmsParser {
    public static reader.core.text.book.SmsParser.Parse parse(org.geometerplus.fbreader.book.Book arg0, boolean arg1) {
        return null;
    }

    public static class Parse {
        public static org.geometerplus.zlibrary.text.model.ZLTextModel getTextModel() {
            return null;
        }

    }

}
