package com.lanmelor;

/** Written from its callers. */

public class DataStore {
    public final EventBus eventBus;

    public DataStore(EventBus eventBus, Object arg1) {
        this.eventBus = eventBus;
    }

    public static void removeListener(Object arg0) {
    }

    public static void removeListener(com.lanmelor.OverlayHost arg0) {
    }

    public static void register(Object arg0) {
    }

    public static void unregister(com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab arg0) {
    }

    public static void registerHandler(com.lanmelor.CommentClickHandler arg0) {
    }

    public static void unregister(com.baidu.searchbox.novel.view.activity.NovelDownloadListActivity arg0) {
    }

    public static void unregister(com.baidu.searchbox.novel.bookdetail.widget.NovelBookDetailAddToShelfViewLarge arg0) {
    }

    public static void unregister(String arg0) {
    }

    public static void unregister(Object arg0) {
    }

    public static void setLock(Object arg0) {
    }

    public static DataStore instance;
    public static void release(com.lanmelor.ChapterTailAdController arg0) {
    }

}
