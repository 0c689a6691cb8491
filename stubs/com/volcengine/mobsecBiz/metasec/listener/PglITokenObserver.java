package com.volcengine.mobsecBiz.metasec.listener;

/**
 * Stand-in for the MetaSec SDK's token observer interface (not served by any registry).
 */
public interface PglITokenObserver {
    void onTokenLoaded(String token);
}
