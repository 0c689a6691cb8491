package com.lanmelor;

/** Written from its callers. */

public class ReaderMenuManager {
    public static int MIN_CLICK_INTERVAL;
    public static void runScriptAction(com.lanmelor.ReaderMenuManager arg0, String arg1) {
    }

    public static void changeFontSize(com.lanmelor.ReaderMenuManager arg0, boolean arg1) {
    }

    public void scheduleMenuRefresh() {
    }

    public void setOrientation(String arg0) {
    }

    public com.baidu.searchbox.reader.view.BMenuView currentMenuView;
    public void hideSpeechControlMenu() {
    }

    public void trackMenuClick(int arg0) {
    }

    public void closeMenu() {
    }

    public int lastClickTime;
    public void dismissMenu() {
    }

    public app.reader.presenter.ReaderPresenter readerPlugin;
    public com.baidu.searchbox.reader.view.BMenuView menuView;
    public void onReaderPaused() {
    }

    public com.lanmelor.ReaderEventListener eventListener;
    public void prepareFontMenu() {
    }

    public java.util.List<com.lanmelor.MenuItem3> menuItems;
    public com.lanmelor.MenuSelectionHandler currentMenu;
    public boolean isMenuShowing() {
        return isShowing();
    }

    public org.geometerplus.android.fbreader.FBReader reader;
    public void showMenu() {
    }

    public com.baidu.searchbox.reader.view.AutoScrollMenuView autoScrollMenu;
    public void refreshMenu() {
    }

    public static void reportEvent(com.lanmelor.ReaderMenuManager arg0, int arg1, String arg2, Object arg3) {
    }

    /** Whether a menu view is on screen: the menu showMenu picked, or the panel open over it. */
    public boolean isShowing() {
        return !isCurrentMenuHidden() || currentMenuView != null && currentMenuView.isShown();
    }

    /** Whether the menu showMenu picked is hidden (MenuHost answers from its active menu). */
    public boolean isCurrentMenuHidden() {
        return true;
    }

    public Object menuVisible;
    public Object refreshTask;
    public Object getPageTypeCode() {
        return null;
    }

    public com.baidu.searchbox.reader.view.ChangeSrcMenuView changeSourceMenu;
    public com.lanmelor.ReaderMenuManager.TaskScheduler taskScheduler;
    public static class TaskScheduler extends com.lanmelor.TimedTaskScheduler {
    }

}
