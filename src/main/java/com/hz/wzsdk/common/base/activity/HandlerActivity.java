/*
 * Gives each activity one lazily created Handler on the main looper and final wrappers that post
 * runnables or send and remove messages through it. Work only reaches the activity while it is
 * alive: the static handler holds the activity through a WeakReference and checks finishing and
 * destroyed state before calling onHandler, and posted runnables are wrapped in the same check.
 * onDestroy clears whatever is still queued.
 */
package com.hz.wzsdk.common.base.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public abstract class HandlerActivity extends EventBusActivity {
    private Handler mHandler;

    public Handler getHandler() {
        if (mHandler == null) {
            // Bound to the main looper, so messages and runnables run on the UI thread whichever
            // thread sends them.
            mHandler = new ActivityHandler(Looper.getMainLooper(), this);
        }
        return mHandler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reads the field instead of getHandler so destroying an activity that never used the
        // handler does not create one; the null token removes every callback and message.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public final void removeCallbacksAndMessages(Object token) {
        getHandler().removeCallbacksAndMessages(token);
    }

    /**
     * Despite the name, only messages with this what and object are removed, not runnables.
     */
    public final void removeCallbacksAndMessages(int what, Object object) {
        getHandler().removeMessages(what, object);
    }

    public void onHandler(Message msg) {

    }

    public final void postDelayed(final Runnable runnable, long delayTime) {
        // The runnable is wrapped, so removeCallbacks with the original runnable will not find it;
        // only removeCallbacksAndMessages(null) or onDestroy clears it.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                runnable.run();
            }
        }, delayTime);
    }

    public final void postRunnable(final Runnable runnable) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                runnable.run();
            }
        });
    }


    public final void removeCallbacks(@NonNull Runnable r) {
        getHandler().removeCallbacks(r);
    }

    public final void removeMessages(int what) {
        getHandler().removeMessages(what);
    }

    public final void sendEmptyMessage(int what) {
        getHandler().sendEmptyMessage(what);
    }

    public final void sendEmptyMessageAtTime(int what, long uptimeMillis) {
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

    /**
     * Static so it keeps no hidden reference to the outer activity.
     */
    public static class ActivityHandler extends Handler {
        public final WeakReference<HandlerActivity> activityRef;

        public ActivityHandler(@NonNull Looper looper, HandlerActivity activity) {
            super(looper);
            this.activityRef = new WeakReference<HandlerActivity>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            HandlerActivity activity = this.activityRef == null ? null : this.activityRef.get();
            if (activity == null) {
                return;
            }
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.onHandler(msg);
            }

        }
    }
}
