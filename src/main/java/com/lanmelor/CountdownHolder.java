package com.lanmelor;

/** Written from its callers. */

public class CountdownHolder {
    public static Dismissible countdownMenuView;
    public static com.lanmelor.CountdownPresenter ttsMenu;
    public static String countdownText;
    public static com.lanmelor.CountdownHolder instance;
    public android.os.CountDownTimer timer;

    /** The sleep-timer option picked in the TTS countdown menu (0 none, 1 end of chapter). */
    public static int selectedIndex;

    public static String getCountdownText() {
        return countdownText;
    }

    public static void setCountdownText(String text) {
        countdownText = text;
    }

    /** The running sleep timer, or null. */
    public static android.os.CountDownTimer getTimer() {
        return instance != null ? instance.timer : null;
    }

    /** Makes a new sleep timer of the given length the holder's timer; it is not started. */
    public static TtsCountDownTimer createTimer(long millisInFuture) {
        if (instance == null) {
            instance = new CountdownHolder();
        }
        TtsCountDownTimer timer = new TtsCountDownTimer(millisInFuture);
        instance.timer = timer;
        return timer;
    }
}
