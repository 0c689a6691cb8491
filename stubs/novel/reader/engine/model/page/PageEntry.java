package novel.reader.engine.model.page;

/** Stand-in for the reader text engine's page entry: a chapter and the index within it. */
public class PageEntry {
    /** The engine's chapter titles, by chapter index. */
    public interface ChapterTitles {
        String getTitle(int index);
    }

    public ChapterTitles chapterInfo;
    public int index;
}
