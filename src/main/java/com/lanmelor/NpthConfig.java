package com.lanmelor;

/**
 * Settings of the npth crash catcher that NpthLogger reads. Nothing turns debug on, so its logs
 * stay quiet.
 */
public final class NpthConfig {
    private static final NpthConfig INSTANCE = new NpthConfig();

    private volatile boolean debugEnabled;

    public static NpthConfig getInstance() {
        return INSTANCE;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }
}
