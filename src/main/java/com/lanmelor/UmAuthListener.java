package com.lanmelor;

import java.util.Map;
/**
 * A sign-in listener as the WeChat bind writes it; ShareHelper's sign-in calls take it as a
 * LogCallback, whose onSuccess arrives here as onComplete.
 */
public interface UmAuthListener extends LogCallback {
    void onFailure(int platform, int action, Throwable t);

    void onStart(int platform, int action);

    void onComplete(int platform, int action, Map<String, String> data);

    void onStatus(int platform, int action);

    @Override
    default void onSuccess(int platform, int action, Map<String, String> data) {
        onComplete(platform, action, data);
    }
}
