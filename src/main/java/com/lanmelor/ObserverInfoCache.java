package com.lanmelor;

import androidx.lifecycle.OnLifecycleEvent;

import host.ui.lifecycle.LifecycleEvent;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads, once per class, which methods of an observer class lifecycle events call: those marked
 * {@code @OnLifecycleEvent}, in the class and its superclasses.
 */
public class ObserverInfoCache {
    public static final ObserverInfoCache instance = new ObserverInfoCache();

    public final Map<Class<?>, ObserverInfo> infos = new HashMap<>();

    public synchronized ObserverInfo getInfo(Class<?> klass) {
        ObserverInfo info = infos.get(klass);
        if (info != null) {
            return info;
        }
        info = new ObserverInfo();
        for (Class<?> c = klass; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                OnLifecycleEvent annotation = method.getAnnotation(OnLifecycleEvent.class);
                if (annotation == null) {
                    continue;
                }
                LifecycleEvent event = LifecycleEvent.valueOf(annotation.value().name());
                Class<?>[] params = method.getParameterTypes();
                if (params.length > 0 && !params[0].isAssignableFrom(EventPayload.class)) {
                    throw new IllegalArgumentException("invalid parameter type. Must be one and instanceof LifecycleOwner");
                }
                if (params.length > 1 && (!params[1].isAssignableFrom(LifecycleEvent.class) || event != LifecycleEvent.ON_ANY)) {
                    throw new IllegalArgumentException("Second arg is supported only for ON_ANY value and must be an event");
                }
                if (params.length > 2) {
                    throw new IllegalArgumentException("cannot have more than 2 params");
                }
                method.setAccessible(true);
                info.add(event, method);
            }
        }
        infos.put(klass, info);
        return info;
    }
}
