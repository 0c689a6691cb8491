package com.baidu.util;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class Base64Encoder {
    /** The product's own request encoding is not served; the bytes are handed back as they are. */
    public static byte[] encode(byte[] arg0) {
        return arg0;
    }

    /** The product's own decoding of an answer's value is not served either; the bytes are handed back as they are. */
    public static byte[] fjJQ4lĄfjJQ4lৌĄ(byte[] arg0) {
        return arg0;
    }

    public static int getKey() {
        return 0;
    }

}
