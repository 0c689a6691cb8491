/*
 * Dialog item that sets titleResId to 4 in both constructors and otherwise defers to
 * DialogBuilder. setSummary and the static setTitle discard their arguments. As a result,
 * getSummary returns the initial empty string unless the summary field is assigned directly, and
 * getUrl always returns null.
 */
package com.lanmelor;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class TitleItem extends DialogBuilder {
    public String summary = "";
    /** Where the item was opened from (the more-menu passes its source tag). */
    public String sourceTag;

    public TitleItem(Context context, int layoutId, CharSequence message) {
        super(context, layoutId, message);
        this.titleResId = 4;
    }

    public TitleItem(Context context, int layoutId, CharSequence message, Drawable backgroundDrawable, Drawable iconDrawable) {
        super(context, layoutId, message, backgroundDrawable, iconDrawable);
        this.titleResId = 4;
    }

    public void setSummary(CharSequence summary) {
        // Ignored for this item.
    }

    public String getSummary() {
        return this.summary;
    }
    public static void setTitle(String arg0) {
    }

    public String getUrl() {
        return null;
    }
}
