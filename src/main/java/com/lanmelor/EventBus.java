/*
 * Routes posted objects to callbacks registered per event class. For each subscription, the bus
 * calls the callback inline or hands it to a poster or dispatcher, based on its thread mode and on
 * whether an activity is in the foreground. subscriptionsByClass holds the live subscriptions by
 * event class. eventsByTarget records which classes each target subscribed to, so unregister knows
 * which lists to scan. Subscriptions queued in pendingEvents are moved into the live maps at the
 * start of the next non-null post.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import support.core.os.util.ActivityTracker;

public class EventBus {

    /**
     * Thread pool.
     */
    public static final ExecutorService THREAD_POOL = new ThreadPoolExecutor(
            1, 1, 1000,  TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    /**
     * Bound to the BdEventBusCore looper thread created in the constructor, and post removes
     * flushMessageWhat messages from it before flushing directly.
     */
    public Handler handler;
    public int flushMessageWhat = 1;
    /**
     * Event class to its subscriptions; the copy-on-write lists let post iterate while unregister
     * removes entries.
     */
    public ConcurrentHashMap<Object, CopyOnWriteArrayList<ResultHandler>> subscriptionsByClass = new ConcurrentHashMap();
    /**
     * Target to the event classes it subscribed to, used by unregister to find which lists in
     * subscriptionsByClass to scan.
     */
    public ConcurrentHashMap<Object, CopyOnWriteArrayList<Object>> eventsByTarget = new ConcurrentHashMap();
    public BackgroundPoster2 backgroundPoster = new BackgroundPoster2();
    public BackgroundPoster poster = new BackgroundPoster(this);
    public EventDispatcher2 dispatcher = new EventDispatcher2(this);
    /**
     * Per-target queues of subscriptions that are not yet live until flushPendingEvents moves them
     * into subscriptionsByClass.
     */
    public ConcurrentHashMap<Object, ConcurrentLinkedQueue<ResultHandler>> pendingEvents = new ConcurrentHashMap();

    /**
     * Construction.
     */
    public EventBus() {
        // The thread is started before the handler is built, because getLooper yields null for a
        // thread that has not been started.
        HandlerThread ht = new HandlerThread("BdEventBusCore");
        ht.start();
        handler = new EventHandler(this, ht.getLooper());
    }

    public void post(final Object message) {
        if (message == null) {
            return;
        }

        // Flush pending if necessary.
        if (pendingEvents.size() > 0) {
            // A direct flush makes any scheduled flush message redundant, so that message is
            // dropped first.
            handler.removeMessages(flushMessageWhat);
            flushPendingEvents();
        }

        CopyOnWriteArrayList<ResultHandler> subscriptions = subscriptionsByClass.get(message.getClass());
        if (subscriptions != null && !subscriptions.isEmpty()) {
            Iterator<ResultHandler> iterator = subscriptions.iterator();

            while (iterator.hasNext()) {
                final ResultHandler subscription = iterator.next();
                // Mode 0 calls the callback inline on the posting thread. Mode 1 goes to
                // backgroundPoster when no activity is in the foreground and runs inline
                // otherwise. Mode 2 goes to poster while in the foreground and runs inline
                // otherwise. Mode 3 always goes to dispatcher, and any other value skips the
                // subscription.
                int mode = subscription.threadMode;
                switch (mode) {
                    case 0:
                        break;
                    case 1:
                        if (!ActivityTracker.isInForeground()) {
                            backgroundPoster.post(message, subscription);
                            continue;
                        }
                        break;
                    case 2:
                        if (ActivityTracker.isInForeground()) {
                            poster.post(message, subscription);
                            continue;
                        }
                        break;
                    case 3:
                        dispatcher.enqueue(message, subscription);
                        continue;
                    default:
                        continue;
                }
                // Reached only when the switch ends in break; every continue path bypasses this
                // inline call.
                subscription.callback.accept(message);
            }
        }
    }

    /**
     * The shared pool has one core thread, one maximum thread and an unbounded queue, so submitted
     * tasks run one at a time in submission order.
     */
    public ExecutorService getExecutor() {
        return THREAD_POOL;
    }

    public final void flushPendingEvents() {
        if (!pendingEvents.isEmpty()) {
            Iterator pendingIterator = pendingEvents.entrySet().iterator();

            while (pendingIterator.hasNext()) {
                Map.Entry<Object, ConcurrentLinkedQueue<ResultHandler>> entry = (Map.Entry) pendingIterator.next();
                Object target = entry.getKey();
                ConcurrentLinkedQueue<ResultHandler> pendingQueue = entry.getValue();

                try {
                    while (pendingQueue != null && !pendingQueue.isEmpty()) {
                        // Peek and then remove, rather than poll, keeps the subscription in the
                        // queue until addSubscription has registered it.
                        ResultHandler subscription = pendingQueue.peek();
                        if (subscription != null) {
                            addSubscription(subscription);
                            pendingQueue.remove(subscription);
                        }
                    }

                    // The two-argument remove drops the entry only if the target still maps to
                    // this same queue object.
                    pendingEvents.remove(target, pendingQueue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    public final void addSubscription(ResultHandler subscription) {
        if (subscriptionsByClass != null && subscription != null) {
            CopyOnWriteArrayList<ResultHandler> subscriptions = (CopyOnWriteArrayList)subscriptionsByClass.get(subscription.eventClass);
            if (subscriptions != null) {
                if (!subscriptions.contains(subscription)) {
                    subscriptions.add(subscription);
                }
            } else {
                subscriptions = new CopyOnWriteArrayList();
                subscriptions.add(subscription);
                // putIfAbsent covers another thread creating the list first; in that case the
                // subscription joins that list, and addIfAbsent skips duplicates.
                CopyOnWriteArrayList<ResultHandler> existing = subscriptionsByClass.putIfAbsent(subscription.eventClass, subscriptions);
                if (existing != null) {
                    existing.addIfAbsent(subscription);
                }
            }

            if (eventsByTarget == null) {
                return;
            }

            CopyOnWriteArrayList<Object> events = (CopyOnWriteArrayList)eventsByTarget.get(subscription.target);
            if (events != null) {
                if (!events.contains(subscription.eventClass)) {
                    events.add(subscription.eventClass);
                }
            } else {
                events = new CopyOnWriteArrayList();
                events.add(subscription.eventClass);
                eventsByTarget.put(subscription.target, events);
            }

        }
    }

    /**
     * Removes each subscription whose target is this same instance, compared by reference, from
     * every event class recorded for it, then forgets the target.
     */
    public synchronized void unregister(Object target) {
        if (eventsByTarget == null || target == null) {
            return;
        }

        CopyOnWriteArrayList<Object> events = eventsByTarget.get(target);
        if (events != null) {
            for (Object messageType : events) {
                CopyOnWriteArrayList<ResultHandler> subscriptions = subscriptionsByClass.get(messageType);
                if (subscriptions == null) {
                    return;
                }

                // Walking indexes downward means a removal never shifts an element that has not
                // been visited yet.
                for (int i = subscriptions.size() - 1; i >= 0; --i) {
                    ResultHandler s1 = subscriptions.get(i);
                    if (s1.target == target) {
                        subscriptions.remove(s1);
                    }
                }
            }

            eventsByTarget.remove(target);
        }

    }

    /**
     * A null target or event class is ignored silently; otherwise the subscription goes straight
     * into the live maps rather than through pendingEvents.
     */
    public <T> void addSubscriber(Object target, Class<Object> eventClass, int threadMode, ValueCallback2<T> callback) {
        if (target == null || eventClass == null) {
            return;
        }

        ResultHandler subscription = new ResultHandler(target, eventClass, threadMode, callback);
        addSubscription(subscription);
    }
}
