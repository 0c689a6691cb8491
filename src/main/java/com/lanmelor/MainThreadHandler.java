/*
 * Wraps one lazily created main-looper Handler so subclasses can post runnables and send messages
 * to the UI thread, and receive those messages by overriding onHandler. Every other method goes
 * through getHandler, so the Handler is built on first use rather than at construction; the class
 * is abstract but declares no abstract method.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public abstract class MainThreadHandler {
    private Handler mHandler;

    /**
     * 获取handler
     *
     * @return handler
     */
    public Handler getHandler() {
        if (mHandler == null) {
            // Built on the first call; binding to Looper.getMainLooper() delivers messages and
            // runnables on the main thread whichever thread posts them.
            mHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    // Messages from every send method arrive here on the main thread; the default
                    // onHandler is empty, so messages are ignored unless a subclass overrides it.
                    onHandler(msg);
                }
            };
        }
        return mHandler;
    }


    /**
     * 从消息队列移除指定消息
     *
     * @param what 消息
     */
    public final void removeMessages(int what) {
        getHandler().removeMessages(what);
    }

    /**
     * 从消息队列移除指定消息
     *
     * @param what 消息
     * @param obj  参数
     */
    public final void removeMessages(int what, Object obj) {
        getHandler().removeMessages(what, obj);
    }

    /**
     * 处理消息
     *
     * @param msg 消息
     */
    public void onHandler(Message msg) {
    }


    /**
     * 延迟运行
     *
     * @param runnable 运行内容
     * @param delay    运行延迟
     */
    public final void postDelayed(final Runnable runnable, long delay) {
        // The caller's runnable is wrapped in a new Runnable, so removeCallbacks with the original
        // object does not match this post; removeCallbacksAndMessages(null) still clears it.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runnable.run();
            }
        }, delay);
    }

    /**
     * 立即运行
     *
     * @param runnable 运行内容
     */
    public final void postRunnable(final Runnable runnable) {
        Handler handler = getHandler();
        // Same wrapping as postDelayed, so the posted object is never the caller's runnable.
        handler.post(new Runnable() {
            @Override
            public void run() {
                runnable.run();
            }
        });
    }

    /**
     * Matches by object identity, so it only removes runnables posted directly with this exact
     * instance.
     */
    public final void removeCallbacks(@NonNull Runnable r) {
        getHandler().removeCallbacks(r);
    }

    /**
     * Passing null removes every pending callback and message on this handler.
     */
    public final void removeCallbacksAndMessages(Object o) {
        getHandler().removeCallbacksAndMessages(o);
    }

    public final void sendEmptyMessage(int what) {
        getHandler().sendEmptyMessage(what);
    }

    public final void sendEmptyMessageAtTime(int what, long uptimeMillis) {
        // uptimeMillis is measured against SystemClock.uptimeMillis(), not wall-clock time.
        getHandler().sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final void sendEmptyMessageDelayed(int what, long delayMillis) {
        getHandler().sendEmptyMessageDelayed(what, delayMillis);
    }

    public final void sendMessage(@NonNull Message msg) {
        getHandler().sendMessage(msg);
    }

    public final void sendMessageAtFrontOfQueue(@NonNull Message msg) {
        getHandler().sendMessageAtFrontOfQueue(msg);
    }

    public final void sendMessageAtTime(@NonNull Message msg, long uptimeMillis) {
        getHandler().sendMessageAtTime(msg, uptimeMillis);
    }

    public final void sendMessageDelayed(@NonNull Message msg, long delayMillis) {
        getHandler().sendMessageDelayed(msg, delayMillis);
    }
}
