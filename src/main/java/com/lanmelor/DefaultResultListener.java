package com.lanmelor;

/**
 * Listener registered for a custom action type that nobody handles: it does nothing, so the
 * action never reports back.
 */
public class DefaultResultListener implements ResultListener4 {

    @Override
    public void onResult(StringCallback2 stringCallback) {
    }

    @Override
    public void onError(String str) {
    }
}
