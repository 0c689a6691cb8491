/*
 * Callback bound to a ReaderFloatActivity whose onEvent casts the event it receives to
 * LoginSuccessEvent and does nothing for a null event.
 */
package com.lanmelor;

import com.baidu.searchbox.story.ReaderFloatActivity;

public class FloatActivityCallback implements Callback3 {

    public final ReaderFloatActivity activity;

    public FloatActivityCallback(ReaderFloatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(Object event) {
        // An argument that is not a LoginSuccessEvent fails here with ClassCastException.
        LoginSuccessEvent loginEvent = (LoginSuccessEvent)event;
        if(loginEvent != null) {
            // any non-null event ends in a NullPointerException
            throw null;
        }
    }
}
