package com.lanmelor;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

/**
 * A subscriber method: the method itself, the event type it takes, the thread it wants events
 * on, its priority and whether it also gets the last sticky event.
 */
public class FieldDescriptor {
    public final Method handlerMethod;
    public final ThreadMode threadMode;
    public final Class<?> eventType;
    public final int priority;
    public final boolean sticky;
    public String methodString;

    public FieldDescriptor(Method handlerMethod, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.handlerMethod = handlerMethod;
        this.threadMode = threadMode;
        this.eventType = eventType;
        this.priority = priority;
        this.sticky = sticky;
    }

    /**
     * Equal when both name the same method of the same class with the same event type.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof FieldDescriptor) {
            checkMethodString();
            FieldDescriptor otherDescriptor = (FieldDescriptor) other;
            otherDescriptor.checkMethodString();
            return methodString.equals(otherDescriptor.methodString);
        }
        return false;
    }

    public synchronized void checkMethodString() {
        if (methodString == null) {
            methodString = handlerMethod.getDeclaringClass().getName() + '#' + handlerMethod.getName()
                    + '(' + eventType.getName();
        }
    }

    @Override
    public int hashCode() {
        return handlerMethod.hashCode();
    }
}
