package reader.model;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class ChapterComponent {
    public static int AD;
    public static int BOOK_TAIL_THANKS;
    public static int CHAPTER_END_COMMENT;
    public static int UNSHELVE;
    public static int CHAPTER_TITLE_HAS_FILTER;
    public static int BOOKS_RECOMMEND;
    public static int OPERATE_BANNER;
    public static int LOADING_TOP;
    public static int LOADING_BOTTOM;
    public static int LOADING_BOTTOM_ERROR;
    public static int LOADING_TOP_ERROR;
}
