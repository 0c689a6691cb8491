/*
 * Lazily created shared helper whose buildSpannable takes an emotion type, context, text and view
 * and returns null for every input.
 */
package com.lanmelor;

import android.content.Context;
import android.text.SpannableString;
import android.widget.TextView;

import app.novel.emotion.EmotionType;

public class SpannableTextHelper implements EmptyMarker2 {

    public static SpannableTextHelper instance;

    /**
     * Double-checked locking: the inner check stops two threads that both saw null from each
     * creating an instance.
     */
    public static SpannableTextHelper getInstance() {
        if (instance == null) {
            synchronized (SpannableTextHelper.class) {
                if (instance == null) {
                    instance = new SpannableTextHelper();
                }
            }
        }
        return instance;
    }

    public SpannableString buildSpannable(EmotionType emotionType, Context context, CharSequence content, TextView contentView){
        return null;
    }
}
