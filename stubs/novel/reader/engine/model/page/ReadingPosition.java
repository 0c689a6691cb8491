package novel.reader.engine.model.page;

/** Stand-in for the reader text engine's reading position: the cursor it stands at. */
public class ReadingPosition {
    public com.lanmelor.TextCursor cursor;
}
