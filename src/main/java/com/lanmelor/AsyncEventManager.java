/*
 * Runs one background dispatcher thread that calls each registered listener with the current time
 * every intervalMillis, and also accepts one-off or delayed runnables for that thread; one shared
 * instance is reached through getInstance.
 */
package com.lanmelor;

import java.util.concurrent.CopyOnWriteArraySet;

public class AsyncEventManager {

    public static long intervalMillis = 30 * 1000;
    public DelayedMessageDispatcher timer;
    public CopyOnWriteArraySet<TimeEventListener> listeners = new CopyOnWriteArraySet<>();
    public volatile boolean running = true;
    /**
     * Reposts itself after notifying listeners as long as running is true; an OutOfMemoryError
     * during a tick is swallowed, which skips the repost for that chain.
     */
    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            try{
                for( TimeEventListener listener : listeners) {
                    listener.onTimeEvent(System.currentTimeMillis());
                }
                if ( running) {
                    timer.postDelayed(this, intervalMillis);
                }
            }catch(OutOfMemoryError e){
            }

        }
    };

    public AsyncEventManager () {
        timer = new DelayedMessageDispatcher("AsyncEventManager-Thread");
        timer.start();
    }
    // 获取单例对象方法
    public static AsyncEventManager getInstance() {
        return SingletonHolder.INSTANCE;
    }
    public static final class SingletonHolder {
        public static final AsyncEventManager INSTANCE = new AsyncEventManager();
    }
    public void addListener(TimeEventListener listener) {
        if (listener == null) return;
        try{
            listeners.add(listener);
            if (running) {
                // Removing the pending tick first keeps a single tick queued, so each added
                // listener restarts the 30-second wait.
                timer.removeCallbacks(tickRunnable);
                timer.postDelayed(tickRunnable, intervalMillis);
            }
        }catch(Throwable e){
        }
    }
    public void post(Runnable runnable) {
        if (runnable == null) return;
        timer.post2(runnable);
    }
    public void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) return;
        timer.postDelayed(runnable, delayMillis);
    }
}
