package reader.model;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public enum ChapterComponent {
    AD, BOOK_TAIL_THANKS, CHAPTER_END_COMMENT, UNSHELVE, CHAPTER_TITLE_HAS_FILTER, BOOKS_RECOMMEND, OPERATE_BANNER, LOADING_TOP, LOADING_BOTTOM, LOADING_BOTTOM_ERROR, LOADING_TOP_ERROR;
    public static int Ready;
    public static int Failed_Pay;
    public static int Failed_Data;
    public static boolean Empty;
    public static boolean Preparing;
    public static boolean Failed_Login;
}
