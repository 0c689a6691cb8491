package com.bytedance.msdk.common.thread;

/** Stand-in for outside code that no registry serves: only the members its callers use, answering defaults. */

public class ThreadHelper {
    public static void runOnUiThread(com.lanmelor.ViewReplacer arg0) {
    }

}
