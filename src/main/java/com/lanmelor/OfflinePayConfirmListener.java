package com.lanmelor;

import android.app.Activity;
import android.content.DialogInterface;

import app.novel.bookshelf.NovelBookShelfManager;

/**
 * Confirm of the pay dialog (NovelUtility.showPayDialog): opens the book (gid) from the shelf,
 * where its chapters are bought, and closes the dialog and the screen that asked.
 */
public class OfflinePayConfirmListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String gid;
    public final String cid;
    public final String from;

    public OfflinePayConfirmListener(Activity activity, String gid, String cid, String from) {
        this.activity = activity;
        this.gid = gid;
        this.cid = cid;
        this.from = from;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        NovelBookShelfManager.getInstance(activity).openNovel(activity, gid, "", 0, "", "", "", "", true, "");
        activity.finish();
    }
}
