/*
 * Click listener that toggles edit mode on the NovelShelfGroupEditActivity it was built with, by
 * passing that activity to the static toggleEditMode. The clicked view is not used.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupEditActivity;

public class ShelfGroupEditClickListener implements View.OnClickListener {
    public final NovelShelfGroupEditActivity activity;

    public ShelfGroupEditClickListener(NovelShelfGroupEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NovelShelfGroupEditActivity.toggleEditMode(activity);
    }
}
