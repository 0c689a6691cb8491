/*
 * Fans reader lifecycle, theme, page-turn and view events out to a list of PopupCallback
 * listeners. getInstance hands out one lazily created shared instance. Each override walks the
 * list, calls the same method on every non-null listener in order, and then writes one info log
 * line.
 */
package com.lanmelor;

import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReaderLifecycleDispatcher extends NoOpCallbackAdapter {

    /**
     * Dispatch order is list order, starting with the ReaderLifecycleCallback added in the
     * constructor; entries are added to this field directly.
     */
    public List<PopupCallback> listeners;

    /**
     * volatile so that a thread reading a non-null reference also sees a fully built object, which
     * the double-checked locking in getInstance depends on.
     */
    public static volatile ReaderLifecycleDispatcher instance;

    public static ReaderLifecycleDispatcher getInstance() {
        if (instance == null) {
            synchronized (ReaderLifecycleDispatcher.class) {
                // Second check under the lock: two threads that both saw null at the first check
                // still create only one instance.
                if (instance == null) {
                    instance = new ReaderLifecycleDispatcher();
                }
            }
        }
        return instance;
    }

    public ReaderLifecycleDispatcher() {
        // Copy-on-write, so a listener added or removed while a dispatch loop runs does not throw;
        // that loop keeps iterating the snapshot it began with.
        listeners = new CopyOnWriteArrayList<>();
        listeners.add(new ReaderLifecycleCallback());
    }

    @Override
    public void onActivityResume(Context context) {
        for (PopupCallback listener : listeners) {
            // Null entries are skipped, so one null slot does not stop the rest from being
            // notified; with an empty list only the log line is written.
            if (listener != null) {
                listener.onActivityResume(context);
            }
        }
        LogUtil.info("MainLiteReaderLifecycleDispatcher", "onActivityResume");
    }

    @Override
    public void onActivityPause(Context context) {
        for (PopupCallback listener : listeners) {
            if (listener != null) {
                listener.onActivityPause(context);
            }
        }
        LogUtil.info("MainLiteReaderLifecycleDispatcher", "onActivityPause");
    }

    @Override
    public void onStateChanged(int state) {
        for (PopupCallback listener : listeners) {
            if (listener != null) {
                listener.onStateChanged(state);
            }
        }
        LogUtil.info("MainLiteReaderLifecycleDispatcher", "onThemeChange:" + state);
    }

    @Override
    public void onBoundsChanged(int oldPageIndex, int oldRootChapterIndex, int newPageIndex,int newRootChapterIndex) {
        for (PopupCallback listener : listeners) {
            if (listener != null) {
                listener.onBoundsChanged(oldPageIndex,oldRootChapterIndex,newPageIndex,newRootChapterIndex);
            }
        }
        LogUtil.info("MainLiteReaderLifecycleDispatcher", "onTurnPage, oldPageIndex" + oldPageIndex
                + "oldChapterIndex:" + oldRootChapterIndex + "newPageIndex:" + newPageIndex + "newChapterIndex:" + newRootChapterIndex);
    }

    @Override
    public void onInit(Context context) {
        for (PopupCallback listener : listeners) {
            if (listener != null) {
                listener.onInit(context);
            }
        }
        LogUtil.info("MainLiteReaderLifecycleDispatcher", "onActivityStart");
    }

    @Override
    public void onResume(Context context) {
        for (PopupCallback listener : listeners) {
            if (listener != null) {
                listener.onResume(context);
            }
        }
        LogUtil.info("MainLiteReaderLifecycleDispatcher", "onActivityDestroy");
    }

    @Override
    public void onPause(Context context) {
        for (PopupCallback listener : listeners) {
            if (listener != null) {
                listener.onPause(context);
            }
        }
        LogUtil.info("MainLiteReaderLifecycleDispatcher", "onActivityCreate");
    }

    @Override
    public void onDestroy(Context context) {
        for (PopupCallback listener : listeners) {
            if (listener != null) {
                listener.onDestroy(context);
            }
        }
        LogUtil.info("MainLiteReaderLifecycleDispatcher", "onActivityStop");
    }

    @Override
    public void onViewEvent(String pageCode, View adView, boolean adViewShow) {
        for (PopupCallback listener : listeners) {
            if (listener != null) {
                listener.onViewEvent(pageCode, adView, adViewShow);
            }
        }
        LogUtil.info("MainLiteReaderLifecycleDispatcher", "onAdViewShowChange:" + pageCode + "-" + adViewShow);
    }
    public static Object callbacks;
}
