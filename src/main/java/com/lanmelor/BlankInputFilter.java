package com.lanmelor;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import app.novel.emotion.EmotionType;

/**
 * Disable the blank words input
 */
public class BlankInputFilter implements InputFilter {

    /**
     * This method will be called when text is inserting into source EditText.
     * Return "" if trim( ) empty
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        try {
            EmotionType type = EmotionType.EMOTION_CLASSIC_TYPE;
            AppEnvironment.getContext();
            dest.toString();
            /**
             * return "", means intercept this character
             */
            if (TextUtils.isEmpty(source.toString().trim())) {
                return "";
            }
        } catch (Exception e) {
            // After an exception, null is returned and the insertion is accepted unchanged.
            e.printStackTrace();
        }
        /**
         * return null means do nothing
         */
        return null;
    }

}
