/*
 * Defers setting text by holding a target and a character sequence, and when run passes the
 * target's view and the text to BackPressHandler.applyText.
 */
package com.lanmelor;

public class TextReadRunnable implements Runnable {
    public final CharSequence text;
    public final TextTarget target;

    public TextReadRunnable(TextTarget textView, CharSequence charSequence) {
        this.target = textView;
        this.text = charSequence;
    }

    @Override // java.lang.Runnable
    public void run() {
        BackPressHandler.applyText(this.target.view, this.text);
    }
}
