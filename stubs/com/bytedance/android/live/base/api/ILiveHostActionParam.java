package com.bytedance.android.live.base.api;

import java.util.Map;

/** Stand-in for the live-stream SDK's host action hook: events the live room reports to the host. */
public interface ILiveHostActionParam {
    void logEvent(boolean isOpenSDKEvent, String type, String params, Map<String, String> otherParams);
}
