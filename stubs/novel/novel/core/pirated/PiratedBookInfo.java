package novel.novel.core.pirated;

import app.ad.model2.BookInfo;

/**
 * Stand-in for the reader library's pirated-book open request (outside code no registry serves):
 * the book info with the read chapter and state, the chapter to start at and its title.
 */
public class PiratedBookInfo extends BookInfo {
    public Object readChapter;
    public Object readState;

    public PiratedBookInfo(String id, String filePath, int arg2, int bookType, int arg4, String subName,
            float progress, Object readChapter, String extra) {
        super(id, filePath, arg2, subName, arg4, null, progress, readChapter, extra);
        this.gid = id;
        this.bookId = id;
        this.progress = progress;
        this.readChapter = readChapter;
        this.extra = extra;
        this.isPirated = true;
    }
}
