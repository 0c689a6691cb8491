package com.bytedance.applog;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the AppLog SDK's data observer (outside code, not served): the callbacks ObserverDispatcher forwards. */
public interface IDataObserver {
    void onIdLoaded(String deviceId, String installId, String ssId);

    void onRemoteIdGet(boolean isChanged, String oldDeviceId, String deviceId, String iid, String ssid, String bdDid,
            String udid) throws JSONException;

    void onRemoteConfigGet(boolean isChanged, JSONObject config);

    void onRemoteAbConfigGet(boolean isChanged, JSONObject config);

    void onAbVidsChange(String abVids, String vidsVersion);
}
