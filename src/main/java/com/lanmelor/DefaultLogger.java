package com.lanmelor;

import android.util.Log;

/**
 * The default log sink: android.util.Log under HzLogger's tag.
 */
public class DefaultLogger implements Logger {

    @Override
    public void debug(String msg) {
        Log.d(HzLogger.TAG, String.valueOf(msg));
    }

    @Override
    public void debug(String msg, Throwable e) {
        Log.d(HzLogger.TAG, String.valueOf(msg), e);
    }

    @Override
    public void info(String msg, Throwable e) {
        Log.i(HzLogger.TAG, String.valueOf(msg), e);
    }

    @Override
    public void warning(String msg) {
        Log.w(HzLogger.TAG, String.valueOf(msg));
    }

    @Override
    public void error(String msg, Throwable e) {
        Log.e(HzLogger.TAG, String.valueOf(msg), e);
    }
}
