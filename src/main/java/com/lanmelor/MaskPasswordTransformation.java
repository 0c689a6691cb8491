/*
 * Masks text shown in a view by wrapping it in a CharSequence whose every character reads as '*'.
 * getInstance creates one shared instance on first use and returns it afterwards.
 */
package com.lanmelor;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class MaskPasswordTransformation extends PasswordTransformationMethod {
    public static MaskPasswordTransformation INSTANCE;

    public static PasswordTransformationMethod getInstance() {
        if (INSTANCE != null) {
            return INSTANCE;
        }
        MaskPasswordTransformation tmp = new MaskPasswordTransformation();
        INSTANCE = tmp;
        return tmp;
    }

    public static class MaskedCharSequence implements CharSequence {
        public CharSequence source;

        public MaskedCharSequence(CharSequence source2) {
            this.source = source2;
        }

        @Override
        public char charAt(int index) {
            return '*';
        }

        @Override
        public int length() {
            // Length follows the wrapped source, so a 6-character password displays as 6 stars.
            return this.source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Slices the source and wraps the slice again, so any subsequence stays masked as
            // well.
            return new MaskedCharSequence(this.source.subSequence(start, end));
        }
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedCharSequence(source);
    }
}
