package reader.model;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class PageItem extends com.lanmelor.ChapterInfo {
    public PageItem() {
    }

    public PageItem(com.lanmelor.ShiftPageAdapter arg0) {
    }

    /** The page's text cursors: range at its start, position at its end (the page adapter's use). */
    public com.lanmelor.TextCursor position = new com.lanmelor.TextCursor();
    public int chapterIndex;
    public static boolean isAvailable() {
        return false;
    }

    public PageItem(com.lanmelor.PageBitmapCache arg0) {
    }

    public static reader.model.ChapterComponent component;
    public String chapterId;
    public int textLength;
    public String offset;
    public java.util.ArrayList<reader.engine.core.model.page.PageElement> subItems;
    public boolean isChapterEnd() {
        return false;
    }

    public int index;
    public int endOffset;
    public boolean hasTail() {
        return false;
    }

    public int length;
    public boolean isReady() {
        return false;
    }

    public com.lanmelor.ChapterContent chapter;
    public java.util.ArrayList<reader.engine.text.model.page.ChapterBlock> segments;
    public com.lanmelor.HistoryStack history;
    public int pageId;
    public int pageCount;
    public java.util.ArrayList<app.core.model.core.model.ParagraphItem> paragraphs;
    public int pageIndex;
    /** The page's text runs from start to end. */
    public com.lanmelor.TextCursor start = new com.lanmelor.TextCursor();
    public float progress;
    public String bookId;
    public Object startOffset;
    public reader.model.PageItem.Direction direction;
    public Object readOffset;
    /** Never null: the lite reader compares page keys of every page, banners and loading items included. */
    public String pageKey = "";
    public com.lanmelor.TextCursor end = new com.lanmelor.TextCursor();
    public reader.model.PageItem.EndCursor endCursor;
    public reader.model.PageItem.StartCursor startCursor;
    public Object pageNumber;
    public Object chapterKey;
    /** A recommendation page's key prefix (LiteReaderRcvAdapter's insertBookRecommends), read as its book key. */
    public String tag;
    /** Never null: the lite reader's ad pages copy the key of the page they follow (LiteReaderRcvAdapter.copyAsAdPage). */
    public reader.model.PageItem.Extra extra = new Extra();
    public Object readType;
    /** Whether this page comes before the other in the book (by chapter; pages of one chapter are not ordered here). */
    public boolean isBefore(reader.model.PageItem arg0) {
        return arg0 != null && chapterIndex < arg0.chapterIndex;
    }

    public boolean isLastPage() {
        return false;
    }

    public static String title;
    public String key;
    public java.util.List<org.geometerplus.fbreader.fbreader.HyperLinkTextManager.Hyperlink> hyperlinks;
    public reader.model.ChapterComponent state;
    public com.lanmelor.TextCursor range = new com.lanmelor.TextCursor();
    public reader.model.ChapterComponent type;
    public boolean forced;
    public boolean hidden;
    public boolean skipTail;
    public boolean settled;
    public reader.model.ChapterComponent pageType;
    public boolean visible;
    public boolean adType;
    public boolean adDisabled;
    public reader.model.PageItem.Cursor cursor;
    public static class Cursor {
        public boolean isAtStart() {
            return false;
        }

        public boolean isEndReached() {
            return false;
        }

        public int getCount() {
            return 0;
        }

    }

    public static class Direction {
        public int getPosition() {
            return 0;
        }

    }

    public static class End {
    }

    public static class EndCursor {
        public boolean isDetached() {
            return false;
        }

        public boolean isAtEnd() {
            return false;
        }

    }

    public static class Extra {
        public Object key;
        public void setKey(Object arg0) {
            key = arg0;
        }

    }

    public static class Hyperlink {
    }

    public static class Range {
        public void copyFrom(com.lanmelor.TextCursor arg0) {
        }

        public boolean isDetached() {
            return false;
        }

        public Object chapter;
    }

    public static class StartCursor {
        public void copyFrom(com.lanmelor.Range arg0) {
        }

        public boolean isDetached() {
            return false;
        }

        public void copyFrom(reader.model.PageItem.EndCursor arg0) {
        }

    }

    public static class Type {
    }

}
