package com.lanmelor;

import org.greenrobot.eventbus.EventBus;

/** Posts app events on the default event bus. */
public class MessageBus {
    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
