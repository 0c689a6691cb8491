package novel.novel.reader.model;

/**
 * Stand-in for the reader SDK's novel model: a book's id, name, type, source and links, made
 * from a book or from its id, name, type, source file and extra JSON.
 */
public class NovelInfo implements java.io.Serializable {
    public String id;
    public String name;
    public int type;
    public int sourceType;
    public String author;
    public String url;
    public String cid;
    public String latestChapter;
    public String novelSrc;
    public String downloadInfo;
    public String extraInfo;
    public Object extraParams;

    public NovelInfo(long id, String name, int type, String novelSrc, String extraInfo) {
        this.id = String.valueOf(id);
        this.name = name;
        this.type = type;
        this.novelSrc = novelSrc;
        this.extraInfo = extraInfo;
    }

    public NovelInfo(app.ad.model2.BookInfo book) {
        this.id = book.bookId;
        this.name = book.name;
        this.author = book.author;
        this.url = book.url;
        this.cid = book.cid;
        this.sourceType = book.sourceType;
        this.extraInfo = book.extraInfo;
    }

    public void setExtraParams(Object extraParams) {
        this.extraParams = extraParams;
    }
}
