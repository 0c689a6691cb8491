/*
 * Relays Activity and fragment lifecycle events from a ReaderController. Each dispatch method
 * first checks that controller.activity is set. It then calls the method of the same name on that
 * activity's getComponents().stateListener with the same arguments, except that the last flag is
 * true whatever isRunning held. After forwarding, each method checks the listeners list for
 * entries. The controller is fixed at construction, but its activity is read anew on each call, so
 * events go to whatever activity it holds at that moment.
 */
package com.lanmelor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 生命周期事件分发器
 * 先把事件转发给上级的分发器，再处理已注册的监听器；
 * 已注册的监听器条目不可用，只要存在就会抛出 NullPointerException
 */
public class ReaderListenerDispatcher {
    public final ReaderController controller;
    /**
     * As a CopyOnWriteArrayList, each iterator below reads a snapshot taken when it is created.
     * Adds or removes from other threads during a dispatch are not seen and cause no
     * ConcurrentModificationException.
     */
    public final CopyOnWriteArrayList<BaseContent> listeners = new CopyOnWriteArrayList<>();

    /**
     * The controller must not be null, because every dispatch method reads controller.activity
     * without a check.
     */
    public ReaderListenerDispatcher(ReaderController controller) {
        this.controller = controller;
    }

    /**
     * savedInstanceState is handed on as received, null included.
     */
    public void dispatchActivityCreated(BaseActivity2 activity, Bundle savedInstanceState, boolean isRunning) {
        if (controller.activity != null) {
            controller.activity.getComponents().stateListener.dispatchActivityCreated(activity, savedInstanceState, true);
        }
        // Forwarding has already run by this point, so the state listener gets the event even when
        // a non-empty list makes this step throw; no entry after the first is reached.
        Iterator<BaseContent> iterator = listeners.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }
    }

    /**
     * Forwards the start event; when the controller has no activity, only the listener check below
     * runs.
     */
    public void dispatchActivityStarted(BaseActivity2 activity, boolean isRunning) {
        if (controller.activity != null) {
            controller.activity.getComponents().stateListener.dispatchActivityStarted(activity, true);
        }
        Iterator<BaseContent> iterator = listeners.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }
    }

    /**
     * Forwards the resume event in the same order: state listener first, then the listener check.
     */
    public void dispatchActivityResumed(BaseActivity2 activity, boolean isRunning) {
        if (controller.activity != null) {
            controller.activity.getComponents().stateListener.dispatchActivityResumed(activity, true);
        }
        Iterator<BaseContent> iterator = listeners.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }
    }

    /**
     * Forwards the pause event and passes true as the flag, as for the other events.
     */
    public void dispatchActivityPaused(BaseActivity2 activity, boolean isRunning) {
        if (controller.activity != null) {
            controller.activity.getComponents().stateListener.dispatchActivityPaused(activity, true);
        }
        Iterator<BaseContent> iterator = listeners.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }
    }

    /**
     * Forwards the stop event; the activity argument goes on unchanged, whichever activity the
     * controller holds.
     */
    public void dispatchActivityStopped(BaseActivity2 activity, boolean isRunning) {
        if (controller.activity != null) {
            controller.activity.getComponents().stateListener.dispatchActivityStopped(activity, true);
        }
        Iterator<BaseContent> iterator = listeners.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }
    }

    /**
     * Forwards the destroy event; the list is not cleared here, so any entry still in it affects
     * every later dispatch.
     */
    public void dispatchActivityDestroyed(BaseActivity2 activity, boolean isRunning) {
        if (controller.activity != null) {
            controller.activity.getComponents().stateListener.dispatchActivityDestroyed(activity, true);
        }
        Iterator<BaseContent> iterator = listeners.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }
    }

    /**
     * Passes the fragment's View and the bundle on unchanged, together with the activity.
     */
    public void dispatchFragmentViewCreated(BaseActivity2 activity, View fragment, Bundle savedInstanceState, boolean isRunning) {
        if (controller.activity != null) {
            controller.activity.getComponents().stateListener.dispatchFragmentViewCreated(activity, fragment, savedInstanceState, true);
        }
        Iterator<BaseContent> iterator = listeners.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }
    }

    /**
     * Forwards fragment creation together with the bundle as received.
     */
    public void dispatchFragmentCreated(BaseActivity2 activity, Bundle savedInstanceState, boolean isRunning) {
        if (controller.activity != null) {
            controller.activity.getComponents().stateListener.dispatchFragmentCreated(activity, savedInstanceState, true);
        }
        Iterator<BaseContent> iterator = listeners.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }
    }

    /**
     * Forwards the fragment start event, with only the activity and the flag.
     */
    public void dispatchFragmentStarted(BaseActivity2 activity, boolean isRunning) {
        if (controller.activity != null) {
            controller.activity.getComponents().stateListener.dispatchFragmentStarted(activity, true);
        }
        Iterator<BaseContent> iterator = listeners.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }
    }

    /**
     * Forwards the fragment's activity-created event together with the bundle.
     */
    public void dispatchFragmentActivityCreated(BaseActivity2 activity, Bundle savedInstanceState, boolean isRunning) {
        if (controller.activity != null) {
            controller.activity.getComponents().stateListener.dispatchFragmentActivityCreated(activity, savedInstanceState, true);
        }
        Iterator<BaseContent> iterator = listeners.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }
    }

    /**
     * Forwards fragment destruction; the listener check follows as in the other methods.
     */
    public void dispatchFragmentDestroyed(BaseActivity2 activity, boolean isRunning) {
        if (controller.activity != null) {
            controller.activity.getComponents().stateListener.dispatchFragmentDestroyed(activity, true);
        }
        Iterator<BaseContent> iterator = listeners.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }
    }

    /**
     * Forwards the fragment resume event to the state listener before the listener check.
     */
    public void dispatchFragmentResumed(BaseActivity2 activity, boolean isRunning) {
        Context context = controller.app.context;

        if (controller.activity != null) {
            controller.activity.getComponents().stateListener.dispatchFragmentResumed(activity, true);
        }
        Iterator<BaseContent> iterator = listeners.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }
    }

    /**
     * Forwards the fragment pause event to the state listener before the listener check.
     */
    public void dispatchFragmentPaused(BaseActivity2 activity, boolean isRunning) {
        Context context = controller.app.context;

        if (controller.activity != null) {
            controller.activity.getComponents().stateListener.dispatchFragmentPaused(activity, true);
        }
        Iterator<BaseContent> iterator = listeners.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }
    }

    /**
     * Passes the bundle to be filled with saved state on to the state listener.
     */
    public void dispatchFragmentSaveState(BaseActivity2 activity, Bundle savedInstanceState, boolean isRunning) {
        if (controller.activity != null) {
            controller.activity.getComponents().stateListener.dispatchFragmentSaveState(activity, savedInstanceState, true);
        }
        Iterator<BaseContent> iterator = listeners.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            throw null;
        }
    }
}
