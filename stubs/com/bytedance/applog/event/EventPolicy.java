package com.bytedance.applog.event;

/** Stand-in for the AppLog SDK's event policy (outside code, not served); its callers use no members. */
public class EventPolicy {
}
