/*
 * When clicked, reapplies the shelf-group activity's current mode, which it reads and sets through
 * the activity's static accessors.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.discovery.novel.shelfgroup.NovelShelfGroupActivity;

public class ShelfGroupClickListener implements View.OnClickListener {
    public final NovelShelfGroupActivity activity;

    public ShelfGroupClickListener(NovelShelfGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NovelShelfGroupActivity.applyMode(activity, NovelShelfGroupActivity.getMode(activity));
    }
}
