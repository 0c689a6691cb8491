package com.baidu.searchbox.novel.okhttp3.internal;

/** Stand-in for the relocated okhttp3 internal Util: hands on to okhttp3.internal.Util. */

public class Util {
    /** Index of the first {@code delimiter} in [pos, limit), or limit when there is none. */
    public static int delimiterOffset(String input, int pos, int limit, char delimiter) {
        return okhttp3.internal.Util.delimiterOffset(input, pos, limit, delimiter);
    }

    /** input[pos, limit) without leading and trailing ASCII whitespace. */
    public static String trimSubstring(String input, int pos, int limit) {
        return okhttp3.internal.Util.trimSubstring(input, pos, limit);
    }

}
