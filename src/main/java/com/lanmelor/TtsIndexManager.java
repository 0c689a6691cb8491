package com.lanmelor;

/**
 * The text-to-speech read position (counted in letters) the voice pay guide checks against.
 */
public final class TtsIndexManager {
    public static final TtsIndexManager INSTANCE = new TtsIndexManager();

    public int ttsIndex;

    public static TtsIndexManager getInstance() {
        return INSTANCE;
    }

    /** The read position after letterCount letters: the stored one until reading went further. */
    public int getTtsIndex(int letterCount) {
        return Math.max(ttsIndex, letterCount);
    }

    public void updateTtsIndex(int index) {
        ttsIndex = index;
    }
}
