/*
 * Base for the reader presenter: it maps key actions to named handler tasks, forwards page, scroll
 * and reset events to the delegate held by chapterInfo, and keeps Runnables scheduled on a
 * java.util.Timer. delays records each runnable's period even while no timer exists, and tasks
 * holds the live TimerTasks; both are changed under lock, so cancelTimer followed by startTimer
 * rebuilds every schedule from delays. dispatchCommand and hasAction cast this to ReaderPresenter,
 * so only that subclass can use them.
 */
package com.lanmelor;

import app.reader.presenter.ReaderPresenter;
import app.core.model.view.page.PageDirection;
import app.core.model.view.page.PageLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public abstract class JsEnvironment extends AppHolder {

    public volatile Timer timer;
    public volatile ChapterInfo4 chapterInfo;
    public volatile com.lanmelor.ServiceBridge bridge;
    /**
     * Handlers are keyed by the command name that keyBindings resolves, and are read without
     * taking lock.
     */
    public final HashMap<String, BaseTask> handlers = new HashMap<String, BaseTask>();
    /**
     * Kept across cancelTimer, so startTimer can recreate every schedule from it.
     */
    public final HashMap<Runnable, Long> delays = new HashMap<Runnable, Long>();
    public final HashMap<Runnable, TimerTask> tasks = new HashMap<Runnable, TimerTask>();
    public final Object lock = new Object();

    /** Sets up the reader views (ReaderPresenter's initBookControllers). */
    public abstract void initBookControllers();

    public abstract com.lanmelor.ModelManager getSessionSource();

    /**
     * Cancels any earlier schedule for the same runnable first, so calling again replaces it. The
     * first run comes at half the period: with period 1000 it runs at 500, 1500, 2500 ms. Without
     * a timer, only the period is recorded.
     */
    public final void scheduleRepeating(Runnable runnable, long initialDelay, long period) {
        synchronized (lock) {
            cancelTask(runnable);
            delays.put(runnable, period);
            if (timer != null) {
                TimerTask schedule = new com.lanmelor.ScheduledTask2(runnable);
                timer.schedule(schedule, period / 2, period);
                tasks.put(runnable, schedule);
            }
        }
    }

    /**
     * Returns true only when the action resolves to a name, a handler exists for it and that
     * handler is enabled and was run; each other case gives false.
     */
    public final boolean dispatchCommand(int action, boolean isAd) {
        String result = ((ReaderPresenter) this).keyBindings.resolve(action, isAd).getValue();
        if (result != null) {
            BaseTask baseTask = handlers.get(result);
            if (baseTask != null) {
                Object[] nothing = new Object[0];
                boolean applied = false;
                if (baseTask.isEnabled()) {
                    baseTask.run(nothing);
                    applied = true;
                }
                return applied;
            }
        }
        return false;
    }

    public void forwardEvent(PageDirection pageDirection) {
        ReaderDelegate delegate = getDelegate();
        if (delegate != null) {
            delegate.onEvent(pageDirection);
        }
    }

    public void forwardEvent(PageDirection direction, PageLayout layout, int positionInChapter) {
        ReaderDelegate delegate = getDelegate();
        if (delegate != null) {
            delegate.onPageChange(direction, layout, positionInChapter);
        }
    }

    public void applyState(boolean focusable, boolean selectable) {
        ReaderDelegate delegate = getDelegate();
        if (delegate != null) {
            delegate.setScrollable(focusable, selectable);
        }
    }

    /**
     * Null when chapterInfo is unset, which turns every forwarding method into a no-op.
     */
    public final ReaderDelegate getDelegate() {
        return chapterInfo != null ? chapterInfo.getHost() : null;
    }

    /**
     * Cancels any earlier schedule for the runnable and records initialDelay in delays; with no
     * timer running, it only records.
     */
    public final void scheduleOnce(Runnable runnable, long initialDelay) {
        synchronized (lock) {
            cancelTask(runnable);
            delays.put(runnable, initialDelay);
            if (timer != null) {
                TimerTask schedule = new com.lanmelor.ScheduledTask2(runnable);
                timer.schedule(schedule, initialDelay, initialDelay);
                tasks.put(runnable, schedule);
            }

        }
    }

    /**
     * Removing the delay as well means a later startTimer will not bring this runnable back.
     */
    public final void cancelTask(Runnable runnable) {
        synchronized (lock) {
            TimerTask timerTask = tasks.get(runnable);
            if (timerTask != null) {
                timerTask.cancel();
                tasks.remove(runnable);
            }
            delays.remove(runnable);
        }
    }

    @Override
    public final boolean hasAction(int action, boolean isAd) {
        BindingConfiguration bridge = ((ReaderPresenter) this).keyBindings;
        if (bridge != null) {
            String result = bridge.resolve(action, isAd).getValue();
            return result != null && !"none".equals(result);
        } else {
            return false;
        }
    }


    /**
     * initBookControllers runs first, so a chapterInfo set there already gets voice play started.
     */
    public boolean activate() {
        initBookControllers();
        if (chapterInfo != null) {
            chapterInfo.startVoicePlay();
        }
        return true;
    }

    public void resetDelegate() {
        ReaderDelegate delegate = getDelegate();
        if (delegate != null) {
            delegate.reset();
        }
    }

    /**
     * The delegate is reset before onStart, so it starts from a cleared state.
     */
    public void resetState() {
        ReaderDelegate delegate = getDelegate();
        if (delegate != null) {
            delegate.reset();
            delegate.onStart();
        }
    }

    /**
     * Only the live tasks are dropped; delays are kept so startTimer can reschedule them. Does
     * nothing when no timer is running.
     */
    public final void cancelTimer() {
        synchronized (lock) {
            if (timer != null) {
                timer.cancel();
                timer = null;
                tasks.clear();
            }
        }

    }

    /**
     * Does nothing if a timer already runs; otherwise each recorded runnable is rescheduled with
     * its first run at half its period.
     */
    public final void startTimer() {
        synchronized (lock) {
            if (timer == null) {
                timer = new Timer();
                Iterator<Map.Entry<Runnable, Long>> iterator = delays.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Runnable, Long> entry = iterator.next();
                    Runnable runnable = entry.getKey();
                    long period = entry.getValue();

                    TimerTask schedule = new ScheduledTask2(runnable);
                    timer.schedule(schedule, period / 2, period);
                    tasks.put(runnable, schedule);
                }
            }
        }
    }

    /**
     * A missing or disabled handler is ignored without notice; the payload is passed through as
     * given.
     */
    public final void callHandler(String targetKey, Object... payload) {
        BaseTask baseTask = handlers.get(targetKey);
        if (baseTask == null) return;
        if (baseTask.isEnabled()) {
            baseTask.run(payload);
        }
    }
}
