package com.lanmelor;

import com.baidu.searchbox.story.DataServiceCallbackImpl;

/**
 * Lets the callback show the pay tip again when it runs.
 */
public class DataServiceReadyRunnable implements Runnable {
    public final DataServiceCallbackImpl callback;

    public DataServiceReadyRunnable(DataServiceCallbackImpl dataServiceCallbackImpl) {
        this.callback = dataServiceCallbackImpl;
    }

    @Override
    public void run() {
        DataServiceCallbackImpl.setShowPayTip(this.callback, true);
    }
}
