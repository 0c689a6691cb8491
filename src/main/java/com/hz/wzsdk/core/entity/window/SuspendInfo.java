package com.hz.wzsdk.core.entity.window;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class SuspendInfo {
    private int showFlag;

    public int getShowFlag() {
        return showFlag;
    }
}
