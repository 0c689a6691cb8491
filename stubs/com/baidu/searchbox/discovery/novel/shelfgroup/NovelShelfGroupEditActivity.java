package com.baidu.searchbox.discovery.novel.shelfgroup;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class NovelShelfGroupEditActivity extends android.app.Activity {
    public static void confirmDelete(com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupEditActivity arg0) {
    }

    public static void toggleEditMode(com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupEditActivity arg0) {
    }

    /** The shelf items picked on this screen (none picked in the stand-in). */
    public java.util.List<Object> selectedItems = new java.util.ArrayList<>();

    public static java.util.List<Object> getSelectedItems(NovelShelfGroupEditActivity activity) {
        return activity.selectedItems;
    }

    /** The group being edited, as startGroupEditActivity hands it in ("group_id"). */
    public static String getGroupId(NovelShelfGroupEditActivity activity) {
        android.content.Intent intent = activity.getIntent();
        return intent == null ? null : intent.getStringExtra("group_id");
    }

}
