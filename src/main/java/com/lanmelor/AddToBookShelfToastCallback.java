package com.lanmelor;

/**
 * Written from its caller: the callback of the "added to shelf" toast's "view" button, with the
 * stats values BookShelfDialogs reports. The toast widget stand-in calls no callback, so it only
 * holds them.
 */
public final class AddToBookShelfToastCallback {
    public final boolean isLegal;
    public final String ubcFrom;
    public final String ubcPage;
    public final String ubcValue;
    public final String bookId;
    public final String chapterId;

    public AddToBookShelfToastCallback(boolean isLegal, String ubcFrom, String ubcPage, String ubcValue, String bookId, String chapterId) {
        this.isLegal = isLegal;
        this.ubcFrom = ubcFrom;
        this.ubcPage = ubcPage;
        this.ubcValue = ubcValue;
        this.bookId = bookId;
        this.chapterId = chapterId;
    }
}
