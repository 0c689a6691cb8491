package com.lanmelor;

/** Written from its callers. */

public class ReaderEventListener {
    public void onEvent(int arg0, String[] arg1) {
    }

}
