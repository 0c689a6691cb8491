/*
 * On any dialog button, since which is ignored, deletes the activity's selected shelf items. It
 * then resets the shared ad state and refreshes the adapter and the empty view.
 */
package com.lanmelor;

import android.content.DialogInterface;

import com.baidu.searchbox.discovery.novel.shelf.NovelShelfEditActivity;

public class ShelfEditClickListener2 implements DialogInterface.OnClickListener {
    public final NovelShelfEditActivity activity;

    public ShelfEditClickListener2(NovelShelfEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NovelShelfEditActivity.deleteSelectedItems(activity);

        AdStateManager.instance.reset();

        // The refresh comes after the deletion and the reset, so the list shows only the remaining
        // items.
        NovelShelfEditActivity.getAdapter(activity).notifyDataSetChanged();
        NovelShelfEditActivity.updateEmptyView(activity);
    }
}
