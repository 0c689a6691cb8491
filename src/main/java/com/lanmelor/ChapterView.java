package com.lanmelor;

/** Written from its callers. */

public class ChapterView extends android.widget.FrameLayout {
    public ChapterView(android.content.Context arg0, android.util.AttributeSet arg1) {
        super(arg0, arg1);
    }

    /** The same manager as ConfigManager4.getInstance(). */
    public static ChapterView getInstance() {
        return ConfigManager4.getInstance();
    }

    public void prepareReader() {
    }

    /**
     * Pauses reading aloud (the sleep timer's end, the reader left, the listening screen's pause):
     * the state and the open screen's button; the reader's voice stops.
     */
    public static void pausePlayback() {
        AccountManager.playState = core.core.reader.tts.player.core.PlayState.PAUSE;
        app.reader.presenter.ReaderPresenter presenter = ReaderUtility.getReaderController();
        if (presenter != null) {
            presenter.stopVoice();
        }
        if (AccountManager.readerView != null) {
            AccountManager.readerView.onPageLoaded(core.core.reader.tts.player.core.PlayState.PAUSE);
        }
    }

    public static void showChapterCatalog() {
    }

    public static void resetTabCount() {
    }

    public static void onChapterEnd() {
    }

    public static void notifyChapterChanged() {
    }

    /** The player's part of the listening screen's pause tap (TtsReaderPresenter.togglePlayPause). */
    public static void resumeTtsCountdown() {
        pausePlayback();
    }

    public static void showUnavailableDialog() {
    }

    public static void pauseAutoPlay() {
    }

    public static void updatePlayerState() {
    }

    public static void resetSelection() {
    }

    public static void attachView(com.lanmelor.NovelReaderView arg0) {
    }

    public static boolean isRead;
    public static void reportLoginClick() {
    }

    public static boolean isActive() {
        return false;
    }

    public static void reset() {
    }

    public static void refresh() {
    }

    public static boolean shelfDialogShown;
    public static boolean loaded;
    public static void onTtsDismissed() {
    }

    public boolean canStartSpeech(int arg0) {
        return false;
    }

    public void stopPlayback() {
    }

    public void setReaderView(com.lanmelor.NovelReaderView arg0) {
    }

    public void load() {
    }

    public static void showPrompt(Object arg0, String arg1) {
    }

}
