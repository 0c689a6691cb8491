/*
 * Deletes the one character just before the cursor of a comment edit text, then calls
 * copyPastedText on that field.
 */
package com.lanmelor;

import android.text.Editable;

import com.baidu.searchbox.novel.hudong.common.widget.NovelCommentEditText;

public class BackspaceRunnable implements Runnable {
    public final NovelCommentEditText editText;
    public final Editable editable;

    public BackspaceRunnable(NovelCommentEditText editText, Editable editable) {
        this.editText = editText;
        this.editable = editable;
    }

    @Override
    public void run() {
        int selectionStartPos = this.editText.getSelectionStart();
        // With the cursor at 0 there is nothing before it, so only copyPastedText runs.
        if (selectionStartPos > 0) {
            // A cursor at 5 removes the character in range 4 to 5.
            this.editable.delete(selectionStartPos - 1, selectionStartPos);
        }
        this.editText.copyPastedText();
    }
}
