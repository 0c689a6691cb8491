package com.lanmelor;

/** Written from its callers. */

public class PrePayErrorCallback implements com.lanmelor.ReaderCallback4 {
    public PrePayErrorCallback(com.lanmelor.StringCallbackAdapter arg0) {
    }

}
