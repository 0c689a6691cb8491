package com.baidu.searchbox.novel.okhttp3.internal;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class Util {
    public static int delimiterOffset(String arg0, int arg1, int arg2, char arg3) {
        return 0;
    }

    public static String trimSubstring(String arg0, int arg1, int arg2) {
        return null;
    }

}
