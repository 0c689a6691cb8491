/*
 * Gives fragments a main-thread Handler whose messages go to onHandler, plus thin wrappers over
 * the Handler's post, send and remove calls. getHandler creates the Handler on first use, so every
 * wrapper shares one instance.
 */
package com.hz.wzsdk.common.base.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

public abstract class HandlerFragment extends EventBusFragment {

  private Handler mHandler;

  public Handler getHandler() {
    if (mHandler == null) {
      mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
          // Messages sent through any of the send methods arrive here on the main thread.
          HandlerFragment.this.onHandler(msg);
        }
      };
    }
    return mHandler;
  }

  public void onHandler(Message msg) {
  }

  /**
   * The posted object is a wrapper tagged with the original runnable as its token, so
   * removeCallbacks(r) with the original runnable cancels it.
   */
  public final void postDelayed(final Runnable r, long delayMillis) {
    Handler handler = getHandler();
    // Scheduled at the current uptime plus the delay: with uptime 1000 and delayMillis 500 it runs
    // at 1500. A runnable whose fragment is no longer added when it fires is dropped.
    handler.postAtTime(new Runnable() {
      @Override
      public void run() {
        if (!isAdded()) {
          return;
        }
        r.run();
      }
    }, r, SystemClock.uptimeMillis() + delayMillis);
  }

  public final void postRunnable(final Runnable runnable) {
    Handler handler = getHandler();
    // Scheduled at the current uptime, so it runs after messages already queued for that time.
    handler.postAtTime(new Runnable() {
      @Override
      public void run() {
        if (!isAdded()) {
          return;
        }
        runnable.run();
      }
    }, runnable, SystemClock.uptimeMillis());
  }

  public final void removeCallbacks(@NonNull Runnable r) {
    Handler handler = getHandler();
    // The first call removes r if it was posted directly; the second removes the wrappers that
    // postDelayed and postRunnable tagged with r.
    handler.removeCallbacks(r);
    handler.removeCallbacksAndMessages(r);
  }

  public final void removeCallbacksAndMessages(Object token) {
    Handler handler = getHandler();
    handler.removeCallbacksAndMessages(token);
  }

  public final void removeMessages(int what) {
    Handler handler = getHandler();
    handler.removeMessages(what);
  }

  public final void removeMessages(int what, Object object) {
    Handler handler = getHandler();
    handler.removeMessages(what, object);
  }

  public final void sendEmptyMessage(int what) {
    Handler handler = getHandler();
    handler.sendEmptyMessage(what);
  }

  public final void sendEmptyMessageAtTime(int what, long uptimeMillis) {
    Handler handler = getHandler();
    // Expects a time on the SystemClock.uptimeMillis base, not wall-clock time.
    handler.sendEmptyMessageAtTime(what, uptimeMillis);
  }

  public final void sendEmptyMessageDelayed(int what, long delayMillis) {
    Handler handler = getHandler();
    handler.sendEmptyMessageDelayed(what, delayMillis);
  }

  public final void sendMessage(@NonNull Message msg) {
    Handler handler = getHandler();
    handler.sendMessage(msg);
  }

  public final void sendMessageAtFrontOfQueue(@NonNull Message msg) {
    Handler handler = getHandler();
    handler.sendMessageAtFrontOfQueue(msg);
  }

  public final void sendMessageAtTime(@NonNull Message msg, long uptimeMillis) {
    Handler handler = getHandler();
    handler.sendMessageAtTime(msg, uptimeMillis);
  }

  public final void sendMessageDelayed(@NonNull Message msg, long delayMillis) {
    Handler handler = getHandler();
    handler.sendMessageDelayed(msg, delayMillis);
  }
}
