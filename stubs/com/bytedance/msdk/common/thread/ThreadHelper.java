package com.bytedance.msdk.common.thread;

/** Written from its callers. */

public class ThreadHelper {
}
