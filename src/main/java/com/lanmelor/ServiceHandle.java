package com.lanmelor;

/** Written from its callers. */

public class ServiceHandle {
    public static void requestBflagService(boolean arg0, boolean arg1) {
    }

}
