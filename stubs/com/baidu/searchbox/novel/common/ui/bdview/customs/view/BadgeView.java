package com.baidu.searchbox.novel.common.ui.bdview.customs.view;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class BadgeView extends android.view.View {
    public void hide() {
    }

    /** The SDK's theme refresh (called on a day/night switch); the stand-in redraws. */
    public void tt2oĐtt2oࣵĐ() {
        invalidate();
    }

    public void setId(int arg0) {
    }

    public void ymGUnwĆymGUnwОĆ(android.widget.TextView arg0) {
    }

    public void setType(com.baidu.searchbox.novel.common.ui.bdview.customs.view.BadgeView.Type arg0) {
    }

    public void setBadgeMargin(int arg0, int arg1, int arg2, int arg3) {
    }

    public static com.baidu.searchbox.novel.common.ui.bdview.customs.view.BadgeView.C c;
    public BadgeView(android.content.Context arg0) {
        super(arg0);
    }

    public BadgeView(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBadgeCount(String arg0) {
    }

    public static com.baidu.searchbox.novel.common.ui.bdview.customs.view.BadgeView.Style Style;
    public void attachTo(android.view.View arg0, android.widget.RelativeLayout arg1, Object arg2) {
    }

    public static class C {
        public int DOT;
    }

    public static class Style {
        public Object ICON_SMALL_TXT_NORMAL;
    }

    public enum Type {
        SMALL_TEXT;
    }

}
