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
    public int getPageCount() {
        return 0;
    }

    public String getBookPath() {
        return null;
    }

    public String getChapterTitle() {
        return null;
    }

    public int getPageTotal() {
        return 0;
    }

    public boolean isNightModeOn() {
        return false;
    }

    public boolean isVolumeKeyTurnEnabled() {
        return false;
    }

    public boolean isTapToTurnEnabled() {
        return false;
    }

    public void setReadingMode(int arg0) {
    }

    /** The reader's answer to a query about what it shows: "cid" is the shown chapter's id (null elsewhere). */
    public String queryText(String arg0) {
        return "cid".equals(arg0) && this instanceof app.reader.presenter.ReaderPresenter
                ? ((app.reader.presenter.ReaderPresenter) this).getCurrentPageId() : null;
    }

    public boolean isBookLoaded() {
        return false;
    }

    public boolean isKeyEnabled(int arg0, boolean arg1) {
        return false;
    }

    public boolean isSelectionActive() {
        return false;
    }

    public boolean isLoadingPage() {
        return false;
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

    /** The page-turn animation the reader runs (null without a reader). */
    public readerhost.api.lib.common.option.PageAnimation getScrollState() {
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

}
