package com.hz.lib.xutil.system;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.hz.lib.xutil.XUtil;

/** Stand-in for the XUtil helper library class of the same name, written from its callers. */
public class ClipboardUtils {

    private static ClipboardManager cm() {
        return (ClipboardManager) XUtil.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static void copyText(CharSequence text) {
        cm().setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static CharSequence getText() {
        ClipData clip = cm().getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            return clip.getItemAt(0).coerceToText(XUtil.getContext());
        }
        return null;
    }
}
