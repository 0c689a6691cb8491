package com.lanmelor;

/** Written from its callers. */

public class UbcManager {
    public com.lanmelor.UbcManager.UbcService getUbcService() {
        return null;
    }

    public static class UbcService {
        public static void setDefaultConfig(com.baidu.ubc.DefaultConfig arg0) {
        }

    }

}
