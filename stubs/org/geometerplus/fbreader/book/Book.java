package org.geometerplus.fbreader.book;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class Book extends com.lanmelor.BannerPageData {
    public Book() {
    }

    public Book(org.geometerplus.zlibrary.core.filesystem.ZLFile file, String path) {
        this.File = file;
    }

    /** A book of the listen player: its id, title, file, read type and text encoding. */
    public Book(String novelId, String title, Object path, app.reader.book.model.state.ReadType readType, Object encoding) {
        this.novelId = novelId;
        this.title = title;
        this.readType = readType;
    }

    /** The book's id, name and read type (null for a book made from a file). */
    private String novelId;
    private String title;
    private app.reader.book.model.state.ReadType readType;

    public org.geometerplus.zlibrary.core.filesystem.ZLFile File;

    /** The book's record for the host: its id, name and reading position. */
    public app.ad.model2.BookInfo createBookInfo() {
        app.ad.model2.BookInfo info = new app.ad.model2.BookInfo();
        info.bookId = getNovelId();
        info.gid = info.bookId;
        info.novelName = getDisplayName();
        info.chapterIndex = getChapterIndex();
        info.chapterOffset = getChapterOffset();
        // A book of a gid is an online book: source type 2, as the shelf stores one.
        info.sourceType = novelId == null ? 0 : 2;
        return info;
    }

    /** The reading position: the chapter and the offset in it. */
    private int chapterIndex;
    private String chapterOffset;

    public String getNovelId() {
        return novelId;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public void setChapterIndex(int arg0) {
        chapterIndex = arg0;
    }

    public void setChapterOffset(String arg0) {
        chapterOffset = arg0;
    }

    public String getChapterOffset() {
        return chapterOffset;
    }

    public int getOldReadPositionType() {
        return 0;
    }

    public String getOldReadPosition() {
        return null;
    }

    /** Whether the book opens at its last chapter. */
    public boolean gotoLast;

    public void setGotoLast(boolean arg0) {
        gotoLast = arg0;
    }

    public String getChapterId() {
        return null;
    }

    public void setChapterId(String arg0) {
    }

    public String getId() {
        return null;
    }

    public String getStatFrom() {
        return null;
    }

    public String getPiratedWebsiteAuthor() {
        return null;
    }

    public String getAuxInfo() {
        return null;
    }

    public void setNovelId(String arg0) {
    }

    public void setChapterIndex(Object arg0) {
    }

    public void setChapterOffset(Object arg0) {
    }

    public void setGotoLast(Object arg0) {
        gotoLast = Boolean.TRUE.equals(arg0);
    }

    public void setOldReadPosition(boolean arg0, Object arg1) {
    }

    public void setChapterId(Object arg0) {
    }

    public void setOldReadPosition(Object arg0, Object arg1) {
    }

    public void setFree(Object arg0) {
    }

    public void setOldReadPosition(int arg0, String arg1) {
    }

    public String getFree() {
        return null;
    }

    public String getDisplayName() {
        return title;
    }

    public boolean getGotoLast() {
        return gotoLast;
    }

    public app.reader.book.model.state.ReadType getReadType() {
        return readType;
    }

    public boolean getPiratedWebsiteReadExp() {
        return false;
    }

    public static class ReadType {
    }

}
