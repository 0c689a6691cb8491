/*
 * When run, puts the keyboard drawable, resolved through ColorResolver, into the panel's keyboard
 * icon view. All three of the panel's input view, keyboard icon and keyboard button must be
 * non-null; otherwise run does nothing.
 */
package com.lanmelor;

import android.graphics.drawable.Drawable;

public class KeyboardIconUpdater implements Runnable {
    public final SearchPanel dialog;

    public KeyboardIconUpdater(SearchPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (SearchPanel.getInputView(dialog) != null && SearchPanel.getKeyboardIcon(dialog) != null
                && SearchPanel.getKeyboardButton(dialog) != null) {
            Drawable edittextSoftKeyboardIcon = ColorResolver.getDrawableById(com.example.novelaarmerge.R.drawable.novel_comment_input_dialog_keyboard);
            SearchPanel.getKeyboardIcon(dialog).setImageDrawable(edittextSoftKeyboardIcon);
            SearchPanel.getInputView(dialog);
            SearchPanel.getKeyboardButton(dialog);
            SearchPanel.getInputView(dialog);
            SearchPanel.getKeyboardButton(dialog);
        }
    }
}
