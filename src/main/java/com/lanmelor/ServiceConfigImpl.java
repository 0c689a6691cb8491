package com.lanmelor;

/** Written from its callers. */

public class ServiceConfigImpl extends com.lanmelor.ServiceConfig {
    public static void prepare(boolean arg0, boolean arg1) {
    }

}
