package com.lanmelor;

import android.view.View;

/** Holds the view the TTS sleep timer reports to; the TTS screen clears it when it detaches. */
public final class SleepTimerHolder {
    private static final SleepTimerHolder INSTANCE = new SleepTimerHolder();

    public View view;

    public static SleepTimerHolder getInstance() {
        return INSTANCE;
    }
}
