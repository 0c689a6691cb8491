/*
 * Handles a click on a dialog about a book. A positive book id leads to the book being marked
 * deleted in the book database and to the registered callback, if any, being told. The dialog
 * closes on every path, including when any exception is thrown.
 */
package com.lanmelor;

import android.view.View;

import com.baidu.searchbox.story.piratedwebsite.NovelPiratedDialogActivity;

public class PiratedDialogClickListener implements View.OnClickListener {

    public final NovelPiratedDialogActivity activity;

    public PiratedDialogClickListener(NovelPiratedDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // An id of zero or below means there is no book to remove, so the dialog just closes.
            if (NovelPiratedDialogActivity.getBookId(this.activity) <= 0) {
                this.activity.closeDialog();
            } else {
                BookDatabase2.getInstance().markDeleted(NovelPiratedDialogActivity.getBookId(this.activity), true, false);
                // The callback is a static field that may be unset, so it is checked before use.
                if (CurrentTask.piratedCallback != null) {
                    CurrentTask.piratedCallback.onBookRemoved();
                }
                this.activity.closeDialog();
            }
        } catch (Exception e) {
            this.activity.closeDialog();
        }
    }
}
