/*
 * Dialog button handler that removes the given book from the shelf, closes the activity, and then
 * reports the click with the book's id. It ignores which, so every button bound to it acts the
 * same.
 */
package com.lanmelor;

import android.content.DialogInterface;

import app.ad.model2.BookInfo;

import com.baidu.searchbox.story.piratedwebsite.NovelPiratedDialogActivity;

public class PiratedDialogClickListener2 implements DialogInterface.OnClickListener {

    public final NovelPiratedDialogActivity activity;

    public final BookInfo bookInfo;

    public PiratedDialogClickListener2(NovelPiratedDialogActivity activity, BookInfo bookInfo) {
        this.activity = activity;
        this.bookInfo = bookInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NovelPiratedDialogActivity.removeFromShelfAndClose(this.activity, bookInfo);
        CursorUtils.reportGidCidEvent("novel_hijack", "click", "reader_close_popup", "addedtoshelf_no", null,
                bookInfo.bookId, null);
    }
}
