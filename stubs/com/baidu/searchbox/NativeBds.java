package com.baidu.searchbox;

/**
 * Stand-in for the native string decoder (outside code no registry serves). No decoder is
 * written: it hands its input back as it is.
 */

public class NativeBds {
    public static byte[] dae1(String arg0, byte[] arg1) {
        return arg1;
    }

}
