package com.lanmelor;

/** Written from its callers. */

public class ReadAloudController {
    private static ReadAloudController sInstance;

    public static synchronized ReadAloudController getInstance() {
        if (sInstance == null) {
            sInstance = new ReadAloudController();
        }
        return sInstance;
    }

    public static String getCurrentParagraph() {
        return null;
    }

    public static int currentIndex;
    public static String getPendingText() {
        return null;
    }

    public static void openBook(app.ad.model2.BookInfo arg0) {
    }

    public static void refreshCurrentSentence() {
    }

    public static boolean isSpeakable() {
        return false;
    }

    public static void playFromIndex(int arg0) {
    }

    public static void updateHighlight(int arg0, String arg1) {
    }

    public void notifyIndexChanged(int arg0) {
    }

    public static Class<? extends com.lanmelor.IndexChangeListener> instance;
    public static com.lanmelor.ReadAloudController.ActiveRenderer activeRenderer;
    public static class ActiveRenderer {
        public void release() {
        }

    }

}
