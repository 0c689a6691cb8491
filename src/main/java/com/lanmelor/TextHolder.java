/*
 * Abstract holder for a CharSequence. Each getInstance call overwrites the static application
 * context and returns a fresh TextHolderImpl.
 */
package com.lanmelor;

import android.content.Context;

public abstract class TextHolder {
    public static Context appContext;

    public static TextHolder getInstance(Context context) {
        appContext = context.getApplicationContext();
        return new TextHolderImpl();
    }

    public abstract CharSequence getText();

    public abstract void setText(CharSequence text);
}
