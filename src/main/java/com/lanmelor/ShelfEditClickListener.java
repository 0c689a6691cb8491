/*
 * Dialog button handler for the shelf edit screen. When the shelf item has an image task with a
 * URL, it records the edit confirmation and finishes the activity. A click event is reported in
 * every case.
 */
package com.lanmelor;

import android.content.DialogInterface;

import com.baidu.searchbox.discovery.novel.shelf.NovelShelfEditActivity;

import app.common.ui.helper.ActivityTracker;

public class ShelfEditClickListener implements DialogInterface.OnClickListener {

  public final NovelShelfEditActivity editActivity;

  public final BaseAdItem shelfData;

  public ShelfEditClickListener(NovelShelfEditActivity editActivity, BaseAdItem shelfData) {
    this.editActivity = editActivity;
    this.shelfData = shelfData;
  }

  @Override
  public void onClick(DialogInterface d, int w) {
    // A null item, task or URL skips finishing, so the activity stays open.
    if (shelfData != null && shelfData.imageTask != null && shelfData.imageTask.url != null) {
      ActivityTracker.onEditConfirmed();
      editActivity.finish();
    }

    CursorUtils.reportCpidEvent("novel", "click", "bookshelf", "noad", "sj", null, null, null);
  }
}
