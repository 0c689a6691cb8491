package com.baidu.searchbox.novel.ad.inner.widget;

import android.widget.TextView;

/**
 * Stand-in for the ad SDK's reward ("jili") text row: shows the reward text; a tap runs the click
 * handler set on it.
 */

public class NovelAdInnerJiliTextView extends android.widget.FrameLayout {
    public final TextView textView;

    public NovelAdInnerJiliTextView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
        textView = new TextView(arg0);
        addView(textView);
    }

    /** Shows the text; the answer takes the click handler. */
    public com.baidu.searchbox.novel.ad.inner.widget.NovelAdInnerJiliTextView.SetClickListener setClickListener(String arg0) {
        textView.setText(arg0);
        return new SetClickListener(this);
    }

    public com.baidu.searchbox.novel.ad.inner.widget.NovelAdInnerJiliTextView.TZBK9ĕtZBK9ฤĕ tZBK9ĕtZBK9ฤĕ(String arg0) {
        return null;
    }

    public void refresh() {
        textView.invalidate();
    }

    public interface ClickListener {
        void onClick();
    }

    public static class SetClickListener {
        public final NovelAdInnerJiliTextView view;

        public SetClickListener(NovelAdInnerJiliTextView view) {
            this.view = view;
        }

        public void setClickHandler(ClickListener handler) {
            view.setOnClickListener(handler == null ? null : v -> handler.onClick());
        }

    }

    public static class TZBK9ĕtZBK9ฤĕ {
    }

}
