package com.baidu.searchbox.discovery.novel.shelfgroup;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class NovelShelfGroupActivity extends android.app.Activity {
    public static void exitEditMode(com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupActivity arg0) {
    }

    public static void applyMode(com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupActivity arg0, Object arg1) {
    }

    public void finish() {
    }

    public static Object getMode(com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupActivity arg0) {
        return null;
    }

    public static Object getReportContext(com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupActivity arg0) {
        return null;
    }

    public static Object getReportPage(com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupActivity arg0) {
        return null;
    }

    public static Object getReportSource(com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupActivity arg0) {
        return null;
    }

}
