package reader.model;

/** Stand-in for the reader engine's page state (outside code no registry serves): the states its callers set and test. */

public enum ChapterComponent {
    Ready, Empty, Preparing, Failed_Login, Failed_Pay, Failed_Data, AD, BOOK_TAIL_THANKS, CHAPTER_END_COMMENT,
    UNSHELVE, CHAPTER_TITLE_HAS_FILTER, BOOKS_RECOMMEND, OPERATE_BANNER, LOADING_TOP, LOADING_BOTTOM,
    LOADING_TOP_ERROR, LOADING_BOTTOM_ERROR
}
