package com.lanmelor;

import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's event bus: a registered object's methods marked @EventSubscribe or @Subscribe get
 * every posted event their one parameter accepts, on the thread their threadMode asks for.
 */
public class EventBusHelper {
    /** The bus getInstance hands out; made on first use unless a builder installed one before. */
    static volatile EventBusHelper defaultInstance;

    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService background;

    public EventBusHelper() {
        this.background = Executors.newSingleThreadExecutor();
    }

    /** A bus whose background and async deliveries run on the builder's executor. */
    public EventBusHelper(EventBusBuilder builder) {
        this.background = builder.executorService;
    }

    public static EventBusHelper getInstance() {
        EventBusHelper instance = defaultInstance;
        if (instance == null) {
            synchronized (EventBusHelper.class) {
                instance = defaultInstance;
                if (instance == null) {
                    instance = new EventBusHelper();
                    defaultInstance = instance;
                }
            }
        }
        return instance;
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscribers.containsKey(subscriber);
    }

    public synchronized void register(Object subscriber) {
        if (subscribers.containsKey(subscriber)) {
            return;
        }
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getParameterTypes().length == 1
                        && (m.isAnnotationPresent(EventSubscribe.class) || m.isAnnotationPresent(Subscribe.class))
                        && !overridden(methods, m)) {
                    m.setAccessible(true);
                    methods.add(m);
                }
            }
        }
        subscribers.put(subscriber, methods);
    }

    private static boolean overridden(List<Method> found, Method m) {
        for (Method f : found) {
            if (f.getName().equals(m.getName()) && f.getParameterTypes()[0] == m.getParameterTypes()[0]) {
                return true;
            }
        }
        return false;
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        if (event == null) {
            return;
        }
        List<Map.Entry<Object, List<Method>>> entries;
        synchronized (this) {
            entries = new ArrayList<>(subscribers.entrySet());
        }
        for (Map.Entry<Object, List<Method>> e : entries) {
            for (Method m : e.getValue()) {
                if (m.getParameterTypes()[0].isInstance(event)) {
                    deliver(e.getKey(), m, event);
                }
            }
        }
    }

    /** Posts a named event (a plain string). */
    public void postEvent(String event) {
        post(event);
    }

    /** Tells subscribers the dynamic config changed, handing them the new config. */
    public void postConfigUpdate(Object config) {
        post(config);
    }

    private void deliver(final Object subscriber, final Method method, final Object event) {
        ThreadMode mode = method.isAnnotationPresent(EventSubscribe.class)
                ? method.getAnnotation(EventSubscribe.class).threadMode()
                : method.getAnnotation(Subscribe.class).threadMode();
        Runnable call = new Runnable() {
            @Override
            public void run() {
                synchronized (EventBusHelper.this) {
                    if (!subscribers.containsKey(subscriber)) {
                        return;
                    }
                }
                try {
                    method.invoke(subscriber, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        };
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        if (mode == ThreadMode.MAIN && !onMain) {
            mainHandler.post(call);
        } else if (mode == ThreadMode.MAIN_ORDERED) {
            mainHandler.post(call);
        } else if ((mode == ThreadMode.BACKGROUND && onMain) || mode == ThreadMode.ASYNC) {
            background.execute(call);
        } else {
            call.run();
        }
    }

    public ExecutorService getExecutorService() {
        return background;
    }

    public java.util.logging.Logger getLogger() {
        return java.util.logging.Logger.getLogger(EventBusHelper.class.getName());
    }

    /**
     * Delivers a queued post to its registration's method, unless the registration was deactivated
     * meanwhile, and hands the post back to the pool.
     */
    public void deliver(PendingPost pendingPost) {
        Object event = pendingPost.event;
        ListenerRegistration registration = pendingPost.registration;
        PendingPost.release(pendingPost);
        if (!registration.active) {
            return;
        }
        try {
            registration.handler.handlerMethod.invoke(registration.target, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
