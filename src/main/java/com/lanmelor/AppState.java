package com.lanmelor;

/** Written from its callers. */

public class AppState {
    public static Object current;
    public static boolean instance;
    public void applyWidgetSetting(int arg0) {
    }

    public void refreshChapter(int arg0) {
    }

    public static Object readerPresenter;
    public static Object presenter;
    public static Object currentPresenter;
}
