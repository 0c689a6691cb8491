package com.lanmelor;

import java.util.Map;

public interface ResultCallback20 {
    public void reportEvent(String eventCode, Map<String, Object> eventParams, ResponseCallback2 callback);
    /**
     * Unlike reportEvent, reportDetailed also takes the event's time type as an int code.
     */
    public void reportDetailed(String eventCode, int timeType, Map<String, Object> eventParams, ResponseCallback2 callback);

    public void onError(int errno, String desc, ResponseCallback2 callback);
}
