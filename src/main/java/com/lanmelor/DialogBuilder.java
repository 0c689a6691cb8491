/*
 * Holds dialog settings as public mutable fields: context, title as resource id and text, position
 * offsets, two icons and a cancel flag.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class DialogBuilder {
    /**
     * No constructor sets this, so it starts true.
     */
    public boolean cancelable = true;

    public int titleResId;
    public CharSequence title;
    public Context context;
    public int offsetX = 0;
    public int offsetY = 0;

    public Drawable icon;
    public Drawable secondaryIcon;

    public DialogBuilder(Context context, int titleResId, CharSequence title) {
        this.context = context;
        this.titleResId = titleResId;
        this.title = title;
    }

    /**
     * Adds position offsets; both icons stay null.
     */
    public DialogBuilder(Context context, int titleResId, CharSequence title, int offsetX, int offsetY) {
        this.context = context;
        this.titleResId = titleResId;
        this.title = title;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Adds both icons; both offsets stay 0.
     */
    public DialogBuilder(Context context, int titleResId, CharSequence title, Drawable icon, Drawable secondaryIcon) {
        this.context = context;
        this.titleResId = titleResId;
        this.title = title;
        this.icon = icon;
        this.secondaryIcon = secondaryIcon;
    }
}
