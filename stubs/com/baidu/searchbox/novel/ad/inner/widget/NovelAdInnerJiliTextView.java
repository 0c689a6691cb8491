package com.baidu.searchbox.novel.ad.inner.widget;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class NovelAdInnerJiliTextView extends android.widget.FrameLayout {
    public NovelAdInnerJiliTextView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public com.baidu.searchbox.novel.ad.inner.widget.NovelAdInnerJiliTextView.SetClickListener setClickListener(String arg0) {
        return null;
    }

    public com.baidu.searchbox.novel.ad.inner.widget.NovelAdInnerJiliTextView.TZBK9ĕtZBK9ฤĕ tZBK9ĕtZBK9ฤĕ(String arg0) {
        return null;
    }

    public void refresh() {
    }

    public static class ClickListener {
        public void onClick() {
        }

    }

    public static class SetClickListener {
        public static void setClickHandler(com.lanmelor.AdClickHandler arg0) {
        }

    }

    public static class TZBK9ĕtZBK9ฤĕ {
    }

}
