package com.lanmelor;

/** Written from its callers. */

public class ReadChapterCallback {
    public ReadChapterCallback(com.lanmelor.ReadPaymentManager arg0) {
    }

}
