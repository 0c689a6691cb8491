package com.lanmelor;

import java.util.Map;
/**
 * Callback interface; its methods are the ones its implementers write.
 */
public interface UmAuthListener {
    void onFailure(int platform, int action, Throwable t);

    void onStart(int platform, int action);

    void onComplete(int platform, int action, Map<String, String> data);

    void onStatus(int platform, int action);
}
