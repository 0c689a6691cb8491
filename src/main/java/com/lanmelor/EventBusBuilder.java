/*
 * Collects settings for an event bus through chained setters and turns them into an
 * EventBusHelper, either as a standalone bus via create() or as the single process-wide default
 * via installDefaultEventBus(). The helper gets this builder itself and can read its public
 * fields, along with createMainThreadSupport() and getLogSink(), which fill in a main-thread
 * poster and a log sink when none was set. Index and skip-class lists start as null and are
 * created on first add.
 */
package com.lanmelor;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

public class EventBusBuilder {
    /**
     * One cached thread pool, created at class load and shared by every builder that keeps the
     * default executorService.
     */
    public static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();

    public boolean eventInheritance;
    public boolean sendNoSubscriberEvent;
    public boolean sendSubscriberExceptionEvent;
    /**
     * The flags from here down default to true, while the three above default to false.
     */
    public boolean logSubscriberExceptions = true;
    public boolean logNoSubscriberMessages = true;
    public boolean throwOnNoSubscriber = true;
    public boolean sendLifecycleEvents = true;
    public boolean ignoreGeneratedIndex = true;

    public ExecutorService executorService = DEFAULT_EXECUTOR;
    public List<Class<?>> skipMethodVerificationClasses;
    public List<SubscriberInfoIndex> indexes;
    public MainThreadSupport mainThreadSupport;
    public LogSink logSink;

    /**
     * Adds to the list on every call, so the same index passed twice is held twice.
     */
    public EventBusBuilder addIndex(SubscriberInfoIndex index) {
        if (indexes == null) {
            indexes = new ArrayList<>();
        }
        indexes.add(index);
        return this;
    }

    public EventBusBuilder setLogSubscriberExceptions(boolean logSubscriberExceptions) {
        this.logSubscriberExceptions = logSubscriberExceptions;
        return this;
    }

    public EventBusBuilder setSendLifecycleEvents(boolean sendLifecycleEvents) {
        this.sendLifecycleEvents = sendLifecycleEvents;
        return this;
    }

    public EventBusBuilder setLogNoSubscriberMessages(boolean logNoSubscriberMessages) {
        this.logNoSubscriberMessages = logNoSubscriberMessages;
        return this;
    }

    public EventBusBuilder setSendNoSubscriberEvent(boolean sendNoSubscriberEvent) {
        this.sendNoSubscriberEvent = sendNoSubscriberEvent;
        return this;
    }

    public EventBusBuilder setSendSubscriberExceptionEvent(boolean sendSubscriberExceptionEvent) {
        this.sendSubscriberExceptionEvent = sendSubscriberExceptionEvent;
        return this;
    }

    public EventBusBuilder setThrowOnNoSubscriber(boolean throwOnNoSubscriber) {
        this.throwOnNoSubscriber = throwOnNoSubscriber;
        return this;
    }

    public EventBusBuilder setEventInheritance(boolean eventInheritance) {
        this.eventInheritance = eventInheritance;
        return this;
    }

    public EventBusBuilder setIgnoreGeneratedIndex(boolean ignoreGeneratedIndex) {
        this.ignoreGeneratedIndex = ignoreGeneratedIndex;
        return this;
    }

    public EventBusBuilder addSkipMethodVerificationClass(Class<?> skipMethodVerificationClass) {
        if (skipMethodVerificationClasses == null) {
            skipMethodVerificationClasses = new ArrayList<>();
        }
        skipMethodVerificationClasses.add(skipMethodVerificationClass);
        return this;
    }

    public EventBusBuilder setLogSink(LogSink logSink) {
        this.logSink = logSink;
        return this;
    }

    public EventBusBuilder setExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
        return this;
    }

    /**
     * An explicitly set mainThreadSupport wins; otherwise a handler-backed one is built on the
     * main looper only when AndroidLogSink.isAvailable() is true and the looper lookup succeeds,
     * else null is returned.
     */
    public MainThreadSupport createMainThreadSupport() {
        if (mainThreadSupport != null) {
            return mainThreadSupport;
        } else if (AndroidLogSink.isAvailable()) {
            Object looperOrNull = getMainLooperOrNull();
            return looperOrNull == null ? null :
                    new MainThreadSupport.AndroidHandlerMainThreadSupport((Looper) looperOrNull);
        } else {
            return null;
        }
    }

    /**
     * Without a set sink, LoggerFactory.create() is called on each call and its result is not
     * stored in logSink.
     */
    public LogSink getLogSink() {
        if (logSink != null) {
            return logSink;
        }
        return LogSink.LoggerFactory.create();
    }

    /**
     * Installs the bus built from this builder as the default instance; this may happen only once.
     */
    public EventBusHelper installDefaultEventBus() {
        // The check and the assignment share the class lock, so two racing calls cannot both
        // install; the loser gets an EventBusException.
        synchronized (EventBusHelper.class) {
            if (EventBusHelper.defaultInstance != null) {
                throw new EventBusException("Default instance already exists." +
                        " It may be only set once before it's used the first time to ensure consistent behavior.");
            }
            EventBusHelper.defaultInstance = create();
            return EventBusHelper.defaultInstance;
        }
    }

    /**
     * Any RuntimeException from getMainLooper is turned into null, which createMainThreadSupport
     * treats as no main thread.
     */
    public static Object getMainLooperOrNull() {
        try {
            return Looper.getMainLooper();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Each call builds a new bus from the builder's current fields and does not touch the default
     * instance.
     */
    public EventBusHelper create() {
        return new EventBusHelper(this);
    }
}
