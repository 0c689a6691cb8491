package com.lanmelor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The handler of {@link EventBus}'s own thread: its flush message moves pending subscriptions into
 * the registry. Reader actions looked up by name ({@code TimedTaskScheduler.handlers}) are handed
 * their arguments through {@link #handle}.
 */
public class EventHandler extends Handler {
    public final EventBus bus;

    public EventHandler(EventBus bus, Looper looper) {
        super(looper);
        this.bus = bus;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == bus.flushMessageWhat) {
            bus.flushPendingEvents();
        }
    }

    public void handle(Object[] arg0) {
    }

}
