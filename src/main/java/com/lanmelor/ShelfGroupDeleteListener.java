/*
 * Dialog click handler that runs the shelf group activity's delete confirmation on any click it
 * receives, ignoring which button was pressed.
 */
package com.lanmelor;

import android.content.DialogInterface;

import com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupEditActivity;

public class ShelfGroupDeleteListener implements DialogInterface.OnClickListener {
    public final NovelShelfGroupEditActivity activity;

    public ShelfGroupDeleteListener(NovelShelfGroupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NovelShelfGroupEditActivity.confirmDelete(activity);
    }
}
