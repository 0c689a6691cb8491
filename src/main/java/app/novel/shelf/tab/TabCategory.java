package app.novel.shelf.tab;

/**
 * The top tabs of the book store, in tab order (a tab's position is its ordinal): recommend,
 * male, female.
 */
public enum TabCategory {
    RECOMMEND,
    MALE,
    FEMALE
}
