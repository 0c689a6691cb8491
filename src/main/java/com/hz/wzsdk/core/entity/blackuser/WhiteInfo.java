package com.hz.wzsdk.core.entity.blackuser;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class WhiteInfo {
    private int whiteInfo;

    public int getWhiteInfo() {
        return whiteInfo;
    }
}
