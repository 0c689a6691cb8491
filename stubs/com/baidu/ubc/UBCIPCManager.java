package com.baidu.ubc;

import app.common.ui.helper.ActivityTracker;

/**
 * Stand-in for the registration of Baidu's UBC statistics service: it registers one UBCManager with
 * the host's service lookup under UBCManager.SERVICE_REFERENCE.
 */
public class UBCIPCManager {
    public static void addUBCRemoteService() {
        if (ActivityTracker.getService(UBCManager.SERVICE_REFERENCE) == null) {
            ActivityTracker.services.put(UBCManager.SERVICE_REFERENCE, new UBCManager());
        }
    }

}
