package com.lanmelor;

import host.ui.lifecycle.LifecycleEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The methods of an observer class that lifecycle events call, by event (ObserverInfoCache reads
 * them from the class's {@code @OnLifecycleEvent} annotations).
 */
public class ObserverInfo {
    public final Map<LifecycleEvent, List<Method>> callbacks = new HashMap<>();

    public void add(LifecycleEvent event, Method method) {
        List<Method> methods = callbacks.get(event);
        if (methods == null) {
            methods = new ArrayList<>();
            callbacks.put(event, methods);
        }
        methods.add(method);
    }

    /**
     * Calls each method on target with what it takes: nothing, the owner, or the owner and the
     * event. A null list calls nothing.
     */
    public static void invokeCallback(List<Method> methods, EventPayload owner, LifecycleEvent event, Object target) {
        if (methods == null) {
            return;
        }
        for (int i = methods.size() - 1; i >= 0; i--) {
            Method method = methods.get(i);
            try {
                switch (method.getParameterTypes().length) {
                    case 0:
                        method.invoke(target);
                        break;
                    case 1:
                        method.invoke(target, owner);
                        break;
                    default:
                        method.invoke(target, owner, event);
                        break;
                }
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Failed to call observer method", e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
