package com.lanmelor;

/** Written from its callers. */

public class PrePayFailureHandler {
    public PrePayFailureHandler(com.lanmelor.Callback2<String> arg0) {
    }

    public void onFail() {
    }

}
