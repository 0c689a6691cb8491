package com.baidu.searchbox.discovery.novel.shelfgroup;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class NovelShelfGroupEditActivity extends android.app.Activity {
    public static void confirmDelete(com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupEditActivity arg0) {
    }

    public static void toggleEditMode(com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupEditActivity arg0) {
    }

}
