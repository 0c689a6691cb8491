package com.lanmelor;

/**
 * Holds the process-wide reader objects: the presenter of the open reader and the app
 * environment. The reader presenter extends it (through JsEnvironment) and answers the
 * reader-wide calls below.
 */
public abstract class AppHolder extends AppState {

    /**
     * The presenter of the reader that is open (a ReaderPresenter), or null while none is.
     */
    public static Object instance;

    private static AppEnvironment2 environment;

    /** What a tap on a word does. */
    public enum WordTappingAction {
        startSelecting
    }

    /** What a tap on an image does. */
    public enum ImageTappingAction {
        openImageView
    }

    /**
     * A new reader presenter becomes the open one.
     */
    protected AppHolder() {
        instance = this;
        AppState.instance = this;
        // the reader code reads the open presenter under each of these names
        AppState.current = AppState.presenter = AppState.readerPresenter = AppState.currentPresenter = this;
    }

    public abstract boolean hasAction(int action, boolean isAd);

    public abstract void refreshProgress();

    public abstract int getCurrentPosition();

    public abstract readerhost.api.lib.common.option.PageAnimation getChapterInfo();

    public abstract int getPrimaryColor();

    public abstract void applyDarkThemeFallback();

    public abstract boolean isDefaultDarkTheme();

    /** Night mode is the dark colour profile. */
    @Override
    public boolean isNightModeOn() {
        return isDefaultDarkTheme();
    }

    /** The page-turn mode is the reader's page animation of the same name. */
    @Override
    public void setScrollMode(app.reader.sdk.manager.config.PageCallback mode) {
        onPageEvent(readerhost.api.lib.common.option.PageAnimation.valueOf(mode.name()));
    }

    @Override
    public readerhost.api.lib.common.option.PageAnimation getScrollState() {
        return getChapterInfo();
    }

    public abstract void applyWidgetSetting(int i);

    public abstract long getAutoSwitchDayDelay();

    public abstract long getScreenProtectDelay();

    public abstract boolean isSystemBrightness();

    public abstract void stopVoice();

    public abstract boolean isPayPanelShowing();

    public abstract void onPageEvent(readerhost.api.lib.common.option.PageAnimation animation);

    public abstract void onOrientationChanged(boolean portrait);

    public abstract boolean isPluginEnabled();

    public abstract void dispatchAction(String str, String str2);

    public abstract void showBannerView(android.view.View view, String str);

    /** ReaderManager hands the reader its bottom banner (and the ad's id) under this name. */
    @Override
    public void removeClickListener(android.view.View view, String str) {
        showBannerView(view, str);
    }

    public abstract void showBannerAd(android.view.View view, String str);

    public abstract void bindKey(int key, boolean longPress, String action);

    public abstract boolean isFullScreenTurn();

    public abstract String getCurrentChapterKey();

    public abstract boolean hasVisibleAdContainer();

    public abstract String getCurrentPageId();

    public abstract boolean isTextReaderActive();

    public abstract boolean isVoiceActive();

    public abstract String resolveStringRes(String str);

    public abstract boolean onReaderTouch(android.view.MotionEvent motionEvent);

    public abstract void refreshChapter(int chapterIndex);

    public abstract void onNightModeChanged();

    public abstract void onPaymentStateChanged(int state, int chapterIndex);

    /**
     * Returns the registered app environment, or null before one is registered.
     */
    public static AppEnvironment2 getInstance() {
        return environment;
    }

    public static void setInstance(AppEnvironment2 appEnvironment) {
        environment = appEnvironment;
    }
}
