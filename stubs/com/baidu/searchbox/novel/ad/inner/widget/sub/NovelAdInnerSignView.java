package com.baidu.searchbox.novel.ad.inner.widget.sub;

/** Written from its callers. */

public class NovelAdInnerSignView extends android.widget.FrameLayout {
    public NovelAdInnerSignView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public com.baidu.searchbox.novel.ad.inner.widget.sub.NovelAdInnerSignView.SetSignText setSignText(String arg0) {
        return null;
    }

    public Object tZBK9ĕtZBK9ฤĕ(String arg0) {
        return null;
    }

    public static class SetSignText {
    }

    public static class TZBK9ĕtZBK9ฤĕ {
    }

}
