package com.lanmelor;

/** Written from its callers. */

public interface ResultCallback23 {
    default void updateCurrentGid(long gid) {
    }

    default void onEnd(long arg0, app.ad.model2.BookInfo arg1) {
    }

    default void onRemove(long arg0) {
    }

    default void onCancel(long id, app.ad.model2.BookInfo book) {
    }

    default void onBegin(long gid, app.ad.model2.BookInfo book, AdConfig4 catalog) {
    }

    default void onLoadLocalFile(long gid, app.ad.model2.BookInfo book) {
    }

    default void onLoadLastChapter(long gid, app.ad.model2.BookInfo book, AdConfig4 catalog) {
    }

    default void onChapterReady2(long gid, app.ad.model2.BookInfo book, AdConfig4 catalog, AdInfo4 chapterInfo, boolean preload) {
    }

    default void onRemove(long id, app.ad.model2.BookInfo book, AdConfig4 catalog, AdInfo4 chapter) {
    }

}
