package com.lanmelor;

/** Process-wide reader flags; ttsReady is set once the TTS screen has released its resources. */
public final class ReaderFlags {
    public static boolean ttsReady;
}
