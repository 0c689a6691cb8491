package com.lanmelor;

/** Written from its callers. */

public class PageFlipCallback {
    public static void onPageFlip(int arg0) {
    }

}
