package com.baidu.searchbox;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class NativeBds {
    public static Object dae1(String arg0, byte[] arg1) {
        return null;
    }

}
