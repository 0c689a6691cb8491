package novel.reader.engine.model.page;

/** Stand-in for the reader text engine's page entry: a chapter and the index within it. */
public class PageEntry {
    public com.lanmelor.ChapterInfo chapterInfo;
    public int index;
}
