/*
 * Handler that calls BasePreferenceFragment.bindScreenToListOf for its fragment on messages whose
 * what is 1 and ignores every other code.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.Message;

public class RefreshHandler extends Handler {

    public final BasePreferenceFragment fragment;

    public RefreshHandler(BasePreferenceFragment fragment) {
        // The no-argument Handler constructor binds to the calling thread's looper, so this must
        // be created on a thread that has one.
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                BasePreferenceFragment.bindScreenToListOf(this.fragment);
                return;
            default:
                return;
        }
    }
}
