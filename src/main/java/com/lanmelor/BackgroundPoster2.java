package com.lanmelor;

import android.os.Handler;
import android.os.Looper;

/**
 * Delivers events of {@link EventBus} subscriptions on the main thread.
 */
public class BackgroundPoster2 {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void post(final Object event, final ResultHandler subscription) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                subscription.callback.accept(event);
            }
        });
    }
}
