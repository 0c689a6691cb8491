/*
 * Offers three ways to deliver one event to an iterator of listeners, each chosen through a static
 * factory. The legacy variant pairs the event with every listener in a queue shared by all
 * threads, then drains it. The per-thread variant keeps a queue and a dispatching flag per thread,
 * so events posted from inside a listener wait until the current event has reached every listener.
 * The immediate variant calls listeners directly, even when re-entered. Each variant rejects a
 * null event before delivering anything.
 */
package com.lanmelor;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

@Experimental
public abstract class EventDispatcher4 {

    public static EventDispatcher4 legacyAsync() {
        return new LegacyAsyncDispatcher();
    }

    public static EventDispatcher4 perThreadQueued() {
        return new PerThreadDispatcher();
    }

    public static EventDispatcher4 immediate() {
        return ImmediateDispatcher.getInstance();
    }

    public abstract void dispatch(Object event, Iterator<EventListener2> subscribers);

    public static final class LegacyAsyncDispatcher extends EventDispatcher4 {

        /**
         * Shared by every thread that dispatches through this instance, so a draining thread may
         * also deliver pairs that another thread enqueued.
         */
        public final ConcurrentLinkedQueue<QueuedEvent> eventQueue = com.google.common.collect.Queues.newConcurrentLinkedQueue();

        @Override
        public void dispatch(Object event, Iterator<EventListener2> subscribers) {
            Preconditions.checkNotNull(event);

            // All pairs are enqueued before any delivery, so a dispatch nested inside onEvent adds
            // to the same queue and drains whatever is left.
            while (subscribers.hasNext()) {
                this.eventQueue.add(new QueuedEvent(event, subscribers.next()));
            }

            QueuedEvent e;
            while ((e = this.eventQueue.poll()) != null) {
                QueuedEvent.getSubscriber(e).onEvent(QueuedEvent.getEvent(e));
            }

        }

        public static final class QueuedEvent {

            public final Object event;
            public final EventListener2 subscriber;

            public QueuedEvent(Object event, EventListener2 subscriber) {
                this.event = event;
                this.subscriber = subscriber;
            }

            public static Object getEvent(QueuedEvent queuedEvent) {
                return queuedEvent.event;
            }

            public static EventListener2 getSubscriber(QueuedEvent queuedEvent) {
                return queuedEvent.subscriber;
            }
        }
    }

    public static final class ImmediateDispatcher extends EventDispatcher4 {
        /**
         * Holds no state, so one shared instance serves every caller.
         */
        public static final ImmediateDispatcher INSTANCE = new ImmediateDispatcher();

        @Override
        public void dispatch(Object event, Iterator<EventListener2> subscribers) {
            Preconditions.checkNotNull(event);

            while (subscribers.hasNext()) {
                // A dispatch made inside onEvent runs to completion here, depth first, before the
                // remaining listeners see the outer event.
                subscribers.next().onEvent(event);
            }

        }

        public static ImmediateDispatcher getInstance() {
            return INSTANCE;
        }
    }

    public static final class PerThreadDispatcher extends EventDispatcher4 {

        /**
         * Each thread lazily gets its own ArrayDeque of pending events.
         */
        public final ThreadLocal<Queue<IteratorQueuedEvent>> queues = new ThreadLocal<Queue<IteratorQueuedEvent>>() {
            @Override
            public Queue<IteratorQueuedEvent> initialValue() {
                return com.google.common.collect.Queues.newArrayDeque();
            }
        };
        public final ThreadLocal<Boolean> dispatching = new ThreadLocal<Boolean>() {
            @Override
            public Boolean initialValue() {
                return false;
            }
        };

        @Override
        public void dispatch(Object event, Iterator<EventListener2> subscribers) {
            Preconditions.checkNotNull(event);
            Preconditions.checkNotNull(subscribers);
            Queue<IteratorQueuedEvent> queueForThread = this.queues.get();
            queueForThread.offer(new IteratorQueuedEvent(event, subscribers));
            // Nested calls on the same thread only enqueue; the outermost call drains the queue
            if (!this.dispatching.get().booleanValue()) {
                this.dispatching.set(true);

                try {
                    IteratorQueuedEvent nextEvent;
                    while ((nextEvent = queueForThread.poll()) != null) {
                        // The wrapper holds the iterator itself, so its listeners are consumed as
                        // they are called and each queued event can be delivered only once.
                        while (IteratorQueuedEvent.getSubscribers(nextEvent).hasNext()) {
                            IteratorQueuedEvent.getSubscribers(nextEvent).next().onEvent(IteratorQueuedEvent.getEvent(nextEvent));
                        }
                    }
                } finally {
                    // Both thread-locals are removed rather than reset. If a listener throws, any
                    // events still queued on this thread are dropped, and the next call starts
                    // from a fresh queue and a false flag.
                    this.dispatching.remove();
                    this.queues.remove();
                }

            }
        }

        public static final class IteratorQueuedEvent {

            public final Object event;
            public final Iterator<EventListener2> subscribers;

            public IteratorQueuedEvent(Object event, Iterator<EventListener2> subscribers) {
                this.event = event;
                this.subscribers = subscribers;
            }

            public static Iterator<EventListener2> getSubscribers(IteratorQueuedEvent queuedEvent) {
                return queuedEvent.subscribers;
            }

            public static Object getEvent(IteratorQueuedEvent queuedEvent) {
                return queuedEvent.event;
            }
        }
    }
}
