package com.bytedance.applog;

/** Stand-in for the AppLog SDK's request level (outside code, not served); its callers use no members. */
public class Level {
}
