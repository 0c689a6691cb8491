package com.baidu.ubc;

/** Written from its callers. */

public class UBCManager {
    public static int SERVICE_REFERENCE;
    public void onEvent(String arg0, String arg1) {
    }

}
