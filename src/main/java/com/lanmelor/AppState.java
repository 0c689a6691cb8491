package com.lanmelor;

/** Written from its callers. */

public class AppState {
    public static Object current;
    public void applyWidgetSetting(int arg0) {
    }

    public void refreshChapter(int arg0) {
    }

    public static Object readerPresenter;
    public static Object presenter;
    public static Object currentPresenter;
    public static AppState instance;
    public Object getPageCount() {
        return null;
    }

    public Object getBookPath() {
        return null;
    }

    public Object getChapterTitle() {
        return null;
    }

    public Object getPageTotal() {
        return null;
    }

    public Object isNightModeOn() {
        return null;
    }

    public Object isVolumeKeyTurnEnabled() {
        return null;
    }

    public Object isTapToTurnEnabled() {
        return null;
    }

    public void setReadingMode(int arg0) {
    }

    public String queryText(String arg0) {
        return null;
    }

    public Object isBookLoaded() {
        return null;
    }

    public boolean isKeyEnabled(int arg0, boolean arg1) {
        return false;
    }

    public Object isSelectionActive() {
        return null;
    }

    public Object isLoadingPage() {
        return null;
    }

    public boolean isReaderReady() {
        return false;
    }

    public void setFullScreen(boolean arg0) {
    }

    public void gotoPage(int arg0) {
    }

    public void setScrollMode(app.reader.sdk.manager.config.PageCallback arg0) {
    }

    public com.lanmelor.AppState.ScrollState getScrollState() {
        return null;
    }

    public void pause() {
    }

    public void updateLayout(int arg0, int arg1) {
    }

    public void attachClickListener(android.view.View arg0, String arg1) {
    }

    public void removeClickListener(android.view.View arg0, String arg1) {
    }

    public boolean onTouch(android.view.MotionEvent arg0) {
        return false;
    }

    public void putConfig(String arg0, String arg1) {
    }

    public static class ScrollState {
        public static int ordinal() {
            return 0;
        }

    }

}
