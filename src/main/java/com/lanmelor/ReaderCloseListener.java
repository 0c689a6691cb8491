/*
 * Click handler that adds the held book to the shelf and closes the dialog activity. It then
 * reports a click event tagged with the book's id.
 */
package com.lanmelor;

import android.view.View;

import app.ad.model2.BookInfo;

import com.baidu.searchbox.story.piratedwebsite.NovelPiratedDialogActivity;

public class ReaderCloseListener implements View.OnClickListener {

    public final NovelPiratedDialogActivity activity;
    public final BookInfo book;

    public ReaderCloseListener(NovelPiratedDialogActivity context,
                               BookInfo bookInfo) {
        activity = context;
        this.book = bookInfo;
    }

    @Override
    public void onClick(View view) {
        NovelPiratedDialogActivity.addToShelfAndClose(activity, book);
        // The event is reported only after the shelf call returns, with null in the two remaining
        // slots.
        CursorUtils.reportEvent("novel_encode", "click", "reader_close_popup", "addedtoshelf_yes", null, book.bookId, null);
    }
}
