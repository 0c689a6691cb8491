package com.lanmelor;

/** Written from its callers. */

public class ConfigManager4 extends com.lanmelor.ChapterView {
    public ConfigManager4(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    private static ConfigManager4 sInstance;

    /** The one read-aloud player manager, made with the application context on first use. */
    public static synchronized ConfigManager4 getInstance() {
        if (sInstance == null) {
            sInstance = new ConfigManager4(AppGlobals.getApplication(), null);
        }
        return sInstance;
    }

    public int menuLeft;
    public int menuTop;
    public int menuRight;
    public int menuBottom;
    public java.lang.ref.WeakReference<android.app.Activity> menuActivity;
    public static com.lanmelor.ConfigManager4.TtsTracker getTtsTracker() {
        return null;
    }

    public Object active;
    public Object activityRef;

    /**
     * The player's start (PlayRunnable, after the reader's start-voice message): reading aloud
     * plays, and the open listening screen shows it (it leaves its loading state).
     */
    public void onPlaying() {
        AccountManager.playState = core.core.reader.tts.player.core.PlayState.PLAYING;
        if (AccountManager.readerView != null) {
            AccountManager.readerView.showContent(core.core.reader.tts.player.core.PlayState.PLAYING);
        }
    }

    /** Whether reading aloud is playing: the player state the listening screen and the reader share. */
    public static boolean isPlaying() {
        return AccountManager.isPlaying();
    }

    public static void startPlay() {
    }

    public static void playNextChapter() {
    }

    public static void resumePlay() {
    }

    public static void setPendingResume(boolean arg0) {
    }

    public static boolean isTtsAbTest() {
        return false;
    }

    /**
     * Opens the listening screen (the reader's open-player message); it shows the book reading
     * aloud, AccountManager.currentBook.
     */
    public static void openPlayer() {
        android.content.Context context = AppEnvironment.getContext();
        android.content.Intent intent = new android.content.Intent(context,
                com.baidu.searchbox.novel.view.activity.NovelVoicePlayerActivity.class);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static Object voiceEnabled;
    public static void dismissHover() {
    }

    public static void dismissFloatMenu() {
    }

    public static Object isOpen() {
        return null;
    }

    public static Object inBackground;
    public static void refreshView() {
    }

    public static void resetPlayer() {
    }

    public static void hidePanel() {
    }

    public static void hideLoading() {
    }

    public static com.lanmelor.AdSourceConfig getAdInfo() {
        return null;
    }

    public static void clear() {
    }

    public static void reload() {
    }

    public static void reset() {
    }

    public static void onPause(android.app.Activity arg0) {
    }

    public static void onStop() {
    }

    public static app.ad.model2.BookInfo currentBook;
    public static String getCid() {
        return null;
    }

    public static boolean isVip() {
        return false;
    }

    public static Object getToneSpeed() {
        return null;
    }

    public boolean isValidIndex(int arg0) {
        return false;
    }

    public static boolean isVoiceEnabled() {
        return false;
    }

    public static int getChapterIndex() {
        return 0;
    }

    public static boolean hasCache() {
        return false;
    }

    public static void clearCache() {
    }

    public static void putString(int arg0, String arg1) {
    }

    public static boolean skipCheck;
    public static void apply() {
    }

    public static void resume(android.content.Context arg0) {
    }

    public static void pause(android.content.Context arg0) {
    }

    public static void putValue(Object arg0, Object arg1) {
    }

    public static class TtsTracker {
        public static void reportBookshelfClick() {
        }

    }

}
