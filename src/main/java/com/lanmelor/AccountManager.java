package com.lanmelor;

/** Written from its callers. */

public class AccountManager {
    public static AccountManager instance;

    /** The shared read-aloud state holder, made on first use. */
    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    public static boolean isVip() {
        return false;
    }

    public static app.ad.model2.BookInfo currentBook;
    /** The book reading aloud: the open book the reader handed over. */
    public static app.ad.model2.BookInfo getActiveBook() {
        return currentBook;
    }

    /** Whether the book reading aloud has its chapter's text in. */
    public static boolean isBookLoaded() {
        return getActiveBook() != null && !android.text.TextUtils.isEmpty(getTtsText());
    }

    public static boolean isAutoTurnEnabled() {
        return false;
    }

    /** Whether the player is refreshing (loading before it plays). */
    public static boolean isRefreshing() {
        return playState == core.core.reader.tts.player.core.PlayState.REFRESHING;
    }

    public static int getTabCount() {
        return 0;
    }

    public static Object getBookName() {
        return null;
    }

    public static void getAndRest() {
    }

    public static Object getSourceTag() {
        return null;
    }

    public static Object getBookId() {
        return null;
    }

    /** The text of the chapter read aloud, as the voice part loaded it (VoiceBookRepositoryImpl). */
    public static String ttsText;

    public static String getTtsText() {
        return ttsText;
    }

    public static Object getTtsVoiceId() {
        return null;
    }

    public static Object dragCloseActive;
    public static Object getLastDeadline() {
        return null;
    }

    public static boolean isVipUser() {
        return false;
    }

    /** The listening screen, which registers itself here; reader messages update it. */
    public static com.lanmelor.NovelReaderView readerView;
    public static boolean previousEnabled;
    public static boolean isPlaying() {
        return playState == core.core.reader.tts.player.core.PlayState.PLAYING;
    }

    public static String getCid() {
        return null;
    }

    public static String getUserId() {
        return null;
    }

    /** The read-aloud player's state. */
    public static core.core.reader.tts.player.core.PlayState playState;
    public static boolean nextEnabled;
    public static reader.model.ChapterComponent state;
    public static app.ad.model2.BookInfo book;
    public static java.util.List<com.lanmelor.AdSlotInfo> getChapterItems() {
        return null;
    }

    public static int getCurrentChapterIndex() {
        return 0;
    }

    public static com.lanmelor.AccountManager.AccountInfo getAccountInfo() {
        return null;
    }

    public static boolean isEnabled() {
        return false;
    }

    public static String getUid() {
        return NovelSharedPrefHelper.getUid();
    }

    public static class AccountInfo {
        public static boolean isLoggedIn() {
            return false;
        }

        public static boolean playState;
    }

}
