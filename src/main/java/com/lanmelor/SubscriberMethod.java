/*
 * Immutable description of an event subscriber method: its name, the event class it accepts, the
 * EventBus ThreadMode, a priority and a sticky flag. The two shorter constructors delegate to the
 * full one with POSTING, priority 0 and non-sticky as defaults.
 */
package com.lanmelor;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethod {
    public final String methodName;
    public final ThreadMode threadMode;
    public final Class<?> eventType;
    public final int priority;
    public final boolean sticky;

    public SubscriberMethod(String methodName, Class<?> eventType) {
        this(methodName, eventType, ThreadMode.POSTING, 0, false);
    }

    public SubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode) {
        this(methodName, eventType, threadMode, 0, false);
    }

    public SubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.methodName = methodName;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }
}
