package com.baidu.searchbox.reader.litereader.view.litemenu;

/** Written from its callers. */

public class NABaseMenuView extends android.widget.FrameLayout {
    public void ymGUnwĆymGUnwОĆ() {
    }

    public void NgFxIaćNgFxIaટć() {
    }

    /** Where the menu is in its show/hide cycle. */
    public d menuState;

    /** Sets the menu's state and hands it back. */
    public static d wouaoząwouaozౖą(NABaseMenuView view, d state) {
        view.menuState = state;
        return state;
    }

    public enum d {
        OnShow, OnHide, OnAnimation
    }
    public NABaseMenuView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    public static com.baidu.searchbox.reader.litereader.view.litemenu.NABaseMenuView.BfwkOQĀBfwkOQबĀ BfwkOQĀBfwkOQबĀ(com.baidu.searchbox.reader.litereader.view.litemenu.NABaseMenuView arg0) {
        return null;
    }

    public static class BfwkOQĀBfwkOQबĀ {
        public static void setVisibility(int arg0) {
        }

    }

    public static class D {
    }

}
