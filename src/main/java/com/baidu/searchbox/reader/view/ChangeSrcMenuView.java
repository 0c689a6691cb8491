package com.baidu.searchbox.reader.view;

/** Written from its callers. */

public class ChangeSrcMenuView extends com.baidu.searchbox.reader.view.BMenuView {
    public ChangeSrcMenuView(android.content.Context arg0) {
        super(arg0);
    }

    public ChangeSrcMenuView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public void setMenuClickListener(com.lanmelor.MenuSelectListener arg0) {
    }

    public void setMenuStateChangeListener(com.lanmelor.MenuStateChangeListener arg0) {
    }

    /** The click listener of the menu's reload control (set by the menu host). */
    public com.lanmelor.ClickDispatcher2 reloadListener;

    public void setReloadListener(com.lanmelor.ClickDispatcher2 arg0) {
        reloadListener = arg0;
    }

    /** The listener a click on the menu's reload control is forwarded to, or null. */
    public static android.view.View.OnClickListener getClickListener(ChangeSrcMenuView view) {
        return view.reloadListener;
    }

    public void l2jF0Ĵl2jF0ຝĴ() {
    }

    public void setChapterTitle(String arg0) {
    }

    public void update() {
    }

    public void refresh() {
    }

}
