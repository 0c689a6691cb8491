package app.reader.model;

/**
 * Stand-in for the text engine's book model loader (outside code that no registry serves): a
 * chapter's file is read as the engine's plain-text parser (SmsParser) reads it.
 */

public class BookModelLoader {
    public static reader.core.text.book.SmsParser.Parse load(org.geometerplus.fbreader.book.Book arg0, boolean arg1) throws java.io.IOException {
        return reader.core.text.book.SmsParser.parse(arg0, arg1);
    }

}
