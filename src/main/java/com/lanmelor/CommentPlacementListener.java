package com.lanmelor;

import android.view.ViewTreeObserver;

import com.baidu.searchbox.novel.reader.widget.NovelPayPreviewTextView;

/**
 * Waits for the pay preview's text to be laid out once, then places the comment entry after the
 * text.
 */
public class CommentPlacementListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NovelPayPreviewTextView previewTextView;
    public final CharSequence text;

    public CommentPlacementListener(NovelPayPreviewTextView previewTextView, CharSequence text) {
        this.previewTextView = previewTextView;
        this.text = text;
    }

    @Override
    public void onGlobalLayout() {
        previewTextView.textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        NovelPayPreviewTextView.placeCommentAfterText(previewTextView, text);
    }
}
