package com.baidu.searchbox.reader.litereader.view.litemenu;

/** Written from its callers. */

public class NABaseMenuView extends android.widget.FrameLayout {
    public void ymGUnwĆymGUnwОĆ() {
    }

    public void NgFxIaćNgFxIaટć() {
    }

    /** Where the menu is in its show/hide cycle. */
    public MenuState menuState;

    /** Sets the menu's state and hands it back. */
    public static MenuState setMenuState(NABaseMenuView view, MenuState state) {
        view.menuState = state;
        return state;
    }

    public enum MenuState {
        OnShow, OnHide, OnAnimation
    }
    public NABaseMenuView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    /** The view the menu shows and hides. */
    public android.view.View contentView;

    public static android.view.View getContentView(NABaseMenuView view) {
        return view.contentView;
    }

    public static class D {
    }

    /** Run once the show animation has ended; the base menu has nothing more to do then. */
    public static void onShowAnimationEnd(NABaseMenuView view) {
    }

}
