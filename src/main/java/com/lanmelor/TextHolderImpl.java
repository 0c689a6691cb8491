package com.lanmelor;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * The system clipboard's text, read and written through the stored application context.
 */
public class TextHolderImpl extends com.lanmelor.TextHolder {

    private ClipboardManager clipboard() {
        return (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    public CharSequence getText() {
        ClipData clip = clipboard().getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        return clip.getItemAt(0).getText();
    }

    @Override
    public void setText(CharSequence text) {
        clipboard().setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
