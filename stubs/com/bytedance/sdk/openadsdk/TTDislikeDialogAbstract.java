package com.bytedance.sdk.openadsdk;

import android.app.Dialog;
import android.content.Context;

/** Stand-in for the CSJ ad SDK: the base of a custom dislike dialog (a plain Dialog). */
public abstract class TTDislikeDialogAbstract extends Dialog {
    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }
}
