/*
 * Runs posted Runnables and Messages on its own HandlerThread and accepts them even before that
 * thread's Looper exists. Until onLooperPrepared creates the handler, sendAtTime parks each
 * message with its absolute uptime in pendingMessages. The first task posted on the new handler is
 * a QueueDrainer, which moves frontMessages to the head of the queue and replays the pending
 * messages at their recorded times. The shared lock orders handler creation against parking,
 * draining and removal, so a message is either parked before the drain or sent straight to the
 * handler. Nothing runs until start has been called.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DelayedMessageDispatcher {

    public final HandlerThread thread;
    /**
     * Stays null until the looper thread is prepared. It is volatile so other threads see the
     * handler once it is assigned, which lets sendAtTime skip the lock after that.
     */
    public volatile Handler handler;
    public final Queue<PendingMessage> pendingMessages = new ConcurrentLinkedQueue<PendingMessage>();

    public final Queue<Message> frontMessages = new ConcurrentLinkedQueue<Message>();

    public final Object lock = new Object();

    /**
     * Matches a parked message by its callback. A null runnable matches null entries and messages
     * that have no callback; otherwise the callback must equal the runnable.
     */
    public static final CollectionUtils4.Matcher2<PendingMessage, Runnable> pendingMatcher = new CollectionUtils4.Matcher2<PendingMessage, Runnable>() {
        @Override
        public boolean matches(PendingMessage pendingMessage, Runnable runnable) {
            if (runnable == null) {
                return pendingMessage == null
                        || pendingMessage.message == null
                        || pendingMessage.message.getCallback() == null;
            }

            return pendingMessage != null
                    && pendingMessage.message != null
                    && runnable.equals(pendingMessage.message.getCallback());
        }
    };

    public static final CollectionUtils4.Matcher2<Message, Runnable> messageMatcher = new CollectionUtils4.Matcher2<Message, Runnable>() {
        @Override
        public boolean matches(Message message, Runnable runnable) {
            if (runnable == null) {
                return message == null || message.getCallback() == null;
            }

            return message != null
                    && runnable.equals(message.getCallback());
        }
    };

    public DelayedMessageDispatcher(String name) {
        thread = new LooperThread(name);
    }

    public void start() {
        thread.start();
    }

    public final boolean post2(final Runnable r) {
        return sendMessageDelayed(toMessage(r), 0);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return sendMessageDelayed(toMessage(r), delayMillis);
    }

    public final Message toMessage(Runnable r) {
        // Before the looper is ready, handler is null and the message starts with no target;
        // Handler.sendMessageAtTime sets the target when the drainer replays it.
        return Message.obtain(handler, r);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        // Negative delays are clamped, e.g. -50 becomes 0, so the message is due at the current
        // uptime.
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return sendAtTime(msg, SystemClock.uptimeMillis() + delayMillis);
    }

    public final boolean sendAtTime(Message msg, long uptimeMillis) {
        boolean sent;
        // Double-checked: the unlocked test is the fast path once the handler exists. The locked
        // test stops a message from being parked after the drainer has already emptied the queue.
        if (handler == null) {
            synchronized (lock) {
                if (handler == null) {
                    pendingMessages.add(new PendingMessage(msg, uptimeMillis));
                    // Parking reports true because the real send result is not known yet.
                    return true;
                }
            }
        }
        sent = handler.sendMessageAtTime(msg, uptimeMillis);
        return sent;
    }

    public final void removeCallbacks(Runnable r) {
        synchronized (lock) {
            // Holding the lock keeps removal from interleaving with the drainer moving entries to
            // the handler.
            if (!pendingMessages.isEmpty() || !frontMessages.isEmpty()) {
                CollectionUtils4.removeMatching(pendingMessages, r, pendingMatcher);
                CollectionUtils4.removeMatching(frontMessages, r, messageMatcher);
            }

            if (handler != null) {
                handler.removeCallbacks(r);
            }
        }
    }

    public class LooperThread extends HandlerThread {

        public LooperThread(String name) {
            super(name);
        }

        @Override
        public void onLooperPrepared() {
            super.onLooperPrepared();
            synchronized (lock) {
                // Created on this thread with no looper argument, so it binds to this thread's
                // freshly prepared looper. It is assigned under the lock so the locked check in
                // sendAtTime sees it.
                handler = new Handler();
            }
            // 在目标线程中执行这个任务, 它会取出需要在目标线程执行的任务
            handler.post(new QueueDrainer());

            // Looper.loop is entered again after any Throwable from a task, so one failing task
            // logs an error instead of ending the thread; a normal return, such as after quit,
            // breaks out.
            while (true) {
                try {
                    Looper.loop();
                    break;
                } catch (Throwable t) {
                    Log.e("DelayedMessageDispatcher", "Posted task threw", t);
                }
            }
        }
    }

    public class QueueDrainer implements Runnable {

        @Override
        public void run() {
            // Front messages go to the head of the handler's queue. Pending ones are then replayed
            // at their recorded uptimes, so any that are already due run next.
            drainFrontMessages();
            drainPendingMessages();
        }

        public void drainFrontMessages() {
            synchronized (lock) {
                while (!frontMessages.isEmpty()) {
                    if (handler != null) {
                        handler.sendMessageAtFrontOfQueue(frontMessages.poll());
                    }
                }
            }
        }

        public void drainPendingMessages() {
            PendingMessage pm;
            synchronized (lock) {
                while (!pendingMessages.isEmpty()) {
                    pm = pendingMessages.poll();
                    if (handler != null) {
                        handler.sendMessageAtTime(pm.message, pm.time);
                    }
                }
            }
        }
    }

    /**
     * Pairs a parked message with the absolute uptime in milliseconds at which it is due, computed
     * before the handler existed.
     */
    public static class PendingMessage {
        public Message message;
        public long time;

        public PendingMessage(Message msg, long time) {
            this.message = msg;
            this.time = time;
        }
    }
}
