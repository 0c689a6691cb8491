/*
 * TextHolder backed by the system clipboard: setText writes to it, while getText always returns an
 * empty string.
 */
package com.lanmelor;

import android.text.ClipboardManager;

public class ClipboardHelper extends TextHolder {
    public static ClipboardManager clipboard;

    public ClipboardHelper() {
        // Each construction replaces the shared static manager, and appContext must already be
        // set.
        clipboard = (ClipboardManager) appContext.getSystemService("clipboard");
    }

    @Override // com.lanmelor.TextHolder
    public void setText(CharSequence text) {
        clipboard.setText(text);
    }

    @Override // com.lanmelor.TextHolder
    public CharSequence getText() {
        return "";
    }
}
