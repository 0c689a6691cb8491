package app.novel.shelf.tab;

/**
 * The novel tabs a shelf shortcut opens; the order is the tab order (the tab index is the
 * ordinal) and the order of their tab codes 1001–1004.
 */
public enum ListCategory {
    MALE,
    FEMALE,
    RANK,
    SORT
}
