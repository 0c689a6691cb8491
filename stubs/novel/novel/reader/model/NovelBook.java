package novel.novel.reader.model;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class NovelBook extends app.ad.model2.BookInfo {
    /** A book the SDK opens: its id, title, author, source type and cover. */
    public NovelBook(String bookId, String bookName, String author, String source, String cover) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.author = author;
        this.source = source;
        this.cover = cover;
    }
}
