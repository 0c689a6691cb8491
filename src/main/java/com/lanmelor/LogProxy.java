package com.lanmelor;

/**
 * Receives every record logged under the app id it was registered for.
 */
public interface LogProxy {
    void onLog(LogEntity entity);
}
