/*
 * Callback that receives one LogEvent through onResult.
 */
package com.lanmelor;

public interface ResultCallback17 {
    void onResult(LogEvent logEvent);
}
