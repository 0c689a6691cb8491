/*
 * Callback that takes no action. onResult only casts its argument to CallbackPayload, and onError
 * and the constructor keep nothing.
 */
package com.lanmelor;

public class SimpleCallbackAdapter implements Callback7 {
    @Override
    public void onResult(Object obj) {
        CallbackPayload payload = (CallbackPayload) obj;
    }

    @Override
    public void onError(String message) {
    }

    public SimpleCallbackAdapter(JiliVideoListener videoEventListener) {
    }
}
