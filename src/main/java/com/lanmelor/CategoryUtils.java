package com.lanmelor;

/** Written from its callers: reads a book's category text from a recommendation entry. */
public final class CategoryUtils {

    private CategoryUtils() {
    }

    /** The category as the server sent it; a missing one is "". */
    public static String parseCategory(String category) {
        return category == null ? "" : category.trim();
    }
}
