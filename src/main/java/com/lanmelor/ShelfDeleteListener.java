/*
 * Handles a dialog button on the shelf edit screen without checking which button was pressed. It
 * leaves edit mode, calls reset on AdStateManager.instance, clears the adapter's checked items,
 * refreshes the list and updates the empty state.
 */
package com.lanmelor;

import android.content.DialogInterface;

import com.baidu.searchbox.discovery.novel.shelf.NovelShelfEditActivity;

public class ShelfDeleteListener implements DialogInterface.OnClickListener{

    public final NovelShelfEditActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int i) {
        NovelShelfEditActivity.exitEditMode(this.activity);
        AdStateManager.instance.reset();
        NovelShelfEditActivity.getAdapter(this.activity).clearChecked();
        // The refresh comes after clearChecked so the redrawn rows no longer show the cleared
        // checks.
        NovelShelfEditActivity.getAdapter(this.activity).notifyDataSetChanged();
        NovelShelfEditActivity.updateEmptyState(this.activity);
    }

    public ShelfDeleteListener(NovelShelfEditActivity activity) {
        this.activity = activity;
    }
}
