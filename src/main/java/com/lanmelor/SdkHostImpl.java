package com.lanmelor;

/** Written from its callers. */

public class SdkHostImpl {
    public SdkHostImpl(com.lanmelor.SdkBootstrap arg0) {
    }

}
