/*
 * Sends reader lifecycle, theme, page-turn and view-visibility events to each listener in a
 * PopupCallback list, in order, skipping null entries. After each event it logs one line under a
 * fixed tag. A shared instance, created on first use, starts with a ReadingTimeTracker registered.
 */
package com.lanmelor;

import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * @des 阅读器生命周期管理
 */
public class ReaderLifecycleDispatcher2 extends NoOpCallbackAdapter {
    /**
     * Each loop below walks a copy-on-write snapshot, so a listener added during a dispatch only
     * gets later events.
     */
    public List<PopupCallback> listeners = new CopyOnWriteArrayList<>();
    // staitc instance
    public static ReaderLifecycleDispatcher2 instance;

    /**
     * Every new dispatcher registers its own ReadingTimeTracker, so building one directly adds a
     * second tracker.
     */
    public ReaderLifecycleDispatcher2() {
        listeners.add(new ReadingTimeTracker());
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static ReaderLifecycleDispatcher2 getInstance(){
        if(instance == null){
            instance = new ReaderLifecycleDispatcher2();
        }
        return instance;
    }

    /**
     * The log line is written only after every listener returns, so an exception from any listener
     * ends the loop and skips it.
     */
    @Override
    public void onStart(Context context) {
        for (PopupCallback listener : listeners) {
            if (listener != null) {
                listener.onStart(context);
            }
        }
        LogUtil.info("MainLiteReaderLifecycleDispatcher", "onActivityResume");
    }

    @Override
    public void onStop(Context context) {
        for (PopupCallback listener : listeners) {
            if (listener != null) {
                listener.onStop(context);
            }
        }
        LogUtil.info("MainLiteReaderLifecycleDispatcher", "onActivityPause");
    }

    @Override
    public void onStateChanged(int dayOrNight) {
        for (PopupCallback listener : listeners) {
            if (listener != null) {
                listener.onStateChanged(dayOrNight);
            }
        }
        StringUtils3.logValue("onThemeChange:", dayOrNight, "MainLiteReaderLifecycleDispatcher");
    }

    /**
     * Indexes pass through unchanged; for example, (3, 1, 0, 2) logs "onTurnPage,
     * oldPageIndex3oldChapterIndex:1newPageIndex:0newChapterIndex:2".
     */
    @Override
    public void onBoundsChanged(int oldPageIndex, int oldChapterIndex, int newPageIndex, int newChapterIndex) {
        for (PopupCallback listener : listeners) {
            if (listener != null) {
                listener.onBoundsChanged(oldPageIndex, oldChapterIndex, newPageIndex, newChapterIndex);
            }
        }
        LogUtil.info("MainLiteReaderLifecycleDispatcher",
                "onTurnPage, oldPageIndex" + oldPageIndex + "oldChapterIndex:" + oldChapterIndex
                        + "newPageIndex:" + newPageIndex + "newChapterIndex:" + newChapterIndex);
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

    /**
     * Logs type and visibility joined by a dash, for example "onAdViewShowChange:banner-true".
     */
    @Override
    public void onViewEvent(String type, View view, boolean visibility) {
        for (PopupCallback listener : listeners) {
            if (listener != null) {
                listener.onViewEvent(type, view, visibility);
            }
        }
        LogUtil.info("MainLiteReaderLifecycleDispatcher", "onAdViewShowChange:" + type + "-" + visibility);
    }
    /**
     * Static with an empty body, so calling it has no effect.
     */
    public static void dispatchLoaded(Object arg0) {
    }
}
