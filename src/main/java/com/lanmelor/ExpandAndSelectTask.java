/*
 * A Runnable that expands one group of the adapter's list view and then selects a row offset from
 * that group.
 */
package com.lanmelor;

public class ExpandAndSelectTask implements Runnable {
    public final ChapterListAdapter4 owner;
    public final int groupPosition;
    public final int offset;

    public ExpandAndSelectTask(ChapterListAdapter4 owner, int groupPosition, int offset) {
        this.owner = owner;
        this.groupPosition = groupPosition;
        this.offset = offset;
    }

    @Override
    public void run() {
        ChapterListAdapter4.getListView(owner).expandGroup(groupPosition);
        // For example, group 3 with offset 2 selects position 5.
        ChapterListAdapter4.getListView(owner).setSelection(groupPosition + offset);
    }
}
