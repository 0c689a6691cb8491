/*
 * An EditText for comments that lets a registered listener take over the back key before the input
 * method sees it, and changes how the paste menu action works. On paste it saves the helper's text
 * and puts a single space in the helper. It inserts the saved text at the cursor as an
 * emotion-aware spannable, then posts a task bound to this view and its editable. release() drops
 * the listener and any pending task, and copyPastedText() writes the saved text back.
 */
package com.baidu.searchbox.novel.hudong.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import app.novel.emotion.EmotionType;
import com.lanmelor.BackspaceRunnable;
import com.lanmelor.SpannableTextHelper;
import com.lanmelor.TextHolder;

@SuppressLint("AppCompatCustomView")
public class NovelCommentEditText extends EditText {
    public BackListener backListener;
    public Runnable pasteTask;
    public String pastedText;
    /**
     * Fetched once per view at construction, and every paste reads from and writes back to this
     * same helper.
     */
    public TextHolder clipboardHelper = TextHolder.getInstance(getContext());

    public interface BackListener {
        void onBack();
    };

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key-down of back is consumed, and only when a listener is set, so key-up and
        // all other keys go to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (backListener != null) {
                backListener.onBack();
                return true;
            }
        };

        return super.onKeyPreIme(keyCode, event);
    }

    public NovelCommentEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    };

    public NovelCommentEditText(Context context) {
        super(context);
    };

    public NovelCommentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void release() {
        backListener = null;
        // Cancels a paste task still queued on the view, and pasteTask is null here if no paste
        // has happened.
        removeCallbacks(pasteTask);
        pasteTask = null;
    }

    // Puts the text taken from the clipboard on the last paste back into it.
    public void copyPastedText() {
        clipboardHelper.setText(pastedText);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            CharSequence pasteContent = clipboardHelper.getText();
            if (pasteContent != null) {
                pastedText = pasteContent.toString();
                // The helper is changed before super runs below, and copyPastedText() can put the
                // saved text back later.
                clipboardHelper.setText(" ");
                CharSequence spannable = SpannableTextHelper.getInstance().buildSpannable(
                        EmotionType.EMOTION_CLASSIC_TYPE,
                        getContext(),
                        pastedText, this
                );
                final int viewIndex = getSelectionStart();
                Editable editable = getEditableText();
                editable.insert(viewIndex, spannable);

                // Posted rather than run inline, so it executes only after this call and the
                // default handling in super have returned.
                pasteTask = new BackspaceRunnable(this, editable);
                post(pasteTask);
            }
        }
        return super.onTextContextMenuItem(id);
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }
}
