package com.baidu.ubc;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class UBCManager {
    public static int SERVICE_REFERENCE;
    public void onEvent(String arg0, String arg1) {
    }

}
