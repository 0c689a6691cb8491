package com.baidu.ubc;

/** Written from its callers. */

public class UBCIPCManager {
    public static void addUBCRemoteService() {
    }

}
