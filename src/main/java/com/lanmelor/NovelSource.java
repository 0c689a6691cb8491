package com.lanmelor;

/** One alternative source of a novel, as the change-source list answers it. */

public class NovelSource extends com.lanmelor.NovelSourceItem {
    public final long gid;
    public final String title;
    public final String ctSource;
    private String bookName;

    public NovelSource(long gid, String title, String ctSource) {
        this.gid = gid;
        this.title = title;
        this.ctSource = ctSource;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookName() {
        return bookName;
    }

    public String getUrl() {
        return ctSource;
    }

    public String getChapterId() {
        return null;
    }

    @Override
    public String toString() {
        return "NovelSource{gid=" + gid + ", title=" + title + ", ctsrc=" + ctSource + ", bookName=" + bookName + "}";
    }
}
