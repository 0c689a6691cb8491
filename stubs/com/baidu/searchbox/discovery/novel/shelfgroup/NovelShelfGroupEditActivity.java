package com.baidu.searchbox.discovery.novel.shelfgroup;

/** Written from its callers. */

public class NovelShelfGroupEditActivity extends android.app.Activity {
    public static void confirmDelete(com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupEditActivity arg0) {
    }

    public static void toggleEditMode(com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupEditActivity arg0) {
    }

}
