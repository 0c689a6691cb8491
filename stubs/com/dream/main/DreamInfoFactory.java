package com.dream.main;

/** Stand-in for the CX ad SDK (com.dream.main): a plain ad that loads at once; see adstandin.PlainAd. */
public class DreamInfoFactory {
    private static final DreamInfoFactory INSTANCE = new DreamInfoFactory();

    public static DreamInfoFactory get() {
        return INSTANCE;
    }

    public DreamInfoNative createDreamAdNative() {
        return new DreamInfoNative();
    }
}
