package com.lanmelor;

public abstract class CallbackHolder {
    /**
     * Created once at class load; every caller shares this PayDataHolder.
     */
    public static final PayDataHolder sharedInstance;

    static {
        sharedInstance = new PayDataHolder();
    }

    /** Told of an error (ErrorNotifier2); null drops it. */
    public ErrorCallback callback;
}
