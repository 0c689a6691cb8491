package com.baidu.util;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class Base64Encoder {
    public static Object encode(byte[] arg0) {
        return null;
    }

    public static int getKey() {
        return 0;
    }

}
