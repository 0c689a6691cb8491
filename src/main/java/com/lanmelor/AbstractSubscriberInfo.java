/*
 * Describes one subscriber class for the event bus: the class itself, an optional descriptor class
 * for its parent, and a flag read through shouldCheckSuperclass. Subclasses build FieldDescriptor
 * entries by looking up a handler method on the subscriber class by name and event type. getParent
 * creates the parent descriptor by reflection each time it is asked.
 */
package com.lanmelor;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AbstractSubscriberInfo implements ClassDescriptor {
    public final Class subscriberClass;
    public final Class<? extends ClassDescriptor> superSubscriberInfoClass;
    public final boolean shouldCheckSuperclass;

    public AbstractSubscriberInfo(Class subscriberClazz, Class<? extends ClassDescriptor> superSubscriberInfoClazz, boolean shouldCheckSuperclassSub) {
        this.subscriberClass = subscriberClazz;
        this.superSubscriberInfoClass = superSubscriberInfoClazz;
        this.shouldCheckSuperclass = shouldCheckSuperclassSub;
    }

    // com.lanmelor.ClassDescriptor
    @Override
    public Class getSubscriberClass() {
        return this.subscriberClass;
    }

    // com.lanmelor.ClassDescriptor
    @Override
    public ClassDescriptor getParent() {
        // A new parent descriptor is instantiated on every call, so the parent class needs an
        // accessible no-argument constructor; a null class means there is no parent.
        Class<? extends ClassDescriptor> cls = this.superSubscriberInfoClass;
        if (cls == null) {
            return null;
        }
        try {
            return cls.newInstance();
        } catch (InstantiationException e) {
            // Reflection failures are rethrown as an unchecked RuntimeException that wraps the
            // cause.
            throw new RuntimeException(e);
        } catch (IllegalAccessException e2) {
            throw new RuntimeException(e2);
        }
    }

    // com.lanmelor.ClassDescriptor
    @Override
    public boolean shouldCheckSuperclass() {
        return this.shouldCheckSuperclass;
    }

    /**
     * Both shorter overloads use priority 0 and non-sticky delivery, and the posting variant also
     * fixes the thread mode to POSTING.
     */
    public FieldDescriptor createSubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode) {
        return createSubscriberMethod(methodName, eventType, threadMode, 0, false);
    }

    public FieldDescriptor createPostingSubscriberMethod(String methodName, Class<?> eventType) {
        return createSubscriberMethod(methodName, eventType, ThreadMode.POSTING, 0, false);
    }

    public FieldDescriptor createSubscriberMethod(String methodName, Class<?> eventType, ThreadMode threadMode, int priority, boolean sticky) {
        try {
            // getDeclaredMethod searches only methods declared on subscriberClass itself, not
            // inherited ones, and needs a single parameter of exactly eventType; a miss becomes an
            // EventBusException.
            Method declaredMethod = this.subscriberClass.getDeclaredMethod(methodName, eventType);
            return new FieldDescriptor(declaredMethod, eventType, threadMode, priority, sticky);
        } catch (NoSuchMethodException e) {
            throw new EventBusException("Could not find subscriber method in " + this.subscriberClass + ". Maybe a missing ProGuard rule?", e);
        }
    }
}
