/*
 * Watches main-looper dispatches by installing loggingPrinter as the looper's message logging,
 * then runs posted tasks on a background handler at fixed delays after each dispatch starts. Start
 * lines go to onDispatchStarted, which stamps dispatchStartTime and sends message 0. Finish lines
 * go to onDispatchFinished, which cancels message 2 and sends message 1. handleMessage walks
 * delayedTasks by ascending delay, one message 2 per bucket, so a task runs only if the dispatch
 * is still going when its delay elapses.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Printer;
import android.util.SparseArray;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

public class LooperMessageMonitor implements Handler.Callback {
    /**
     * Keyed by delay in milliseconds from dispatch start; SparseArray keeps keys sorted ascending,
     * which handleMessage relies on when stepping pendingIndex and reading the last key.
     */
    public final SparseArray<List<Runnable>> delayedTasks = new SparseArray<>();
    public final List<Printer> startPrinters = new LinkedList<>();
    public final List<Printer> finishPrinters = new LinkedList<>();
    public static LooperMessageMonitor instance;
    public boolean installed = false;
    /**
     * The main looper's previous logging printer, chained after ours so its logging still happens;
     * null when reflection failed or it was already ours.
     */
    public static Printer originalPrinter;
    public boolean started;
    public long dispatchStartTime;
    /**
     * Index into delayedTasks of the next delay bucket to run; reset by message 0 and advanced by
     * cases 0 and 2.
     */
    public int pendingIndex = 0;
    public long lastFinishTime;

    /**
     * 重写系统的printer 代替 mLogging 用来监听主线程执行开始和结束
     */
    public static final Printer loggingPrinter = new Printer() {
        @Override
        public void println(String str) {
            if (str == null) {
                return;
            }

            //如果当前开始执行
            if (str.startsWith(">>>>> Dispatching")) {
                // 记录开始方法执行
                getInstance().onDispatchStarted(str);
            } else if (str.startsWith("<<<<< Finished")) {
                //记录执行方法结束
                getInstance().onDispatchFinished(str);
            }
            if (getOriginalPrinter() != null && getOriginalPrinter() != getLoggingPrinter()) {
                getOriginalPrinter().println(str);
            }
        }
    };

    public static Printer getOriginalPrinter() {
        return originalPrinter;
    }

    public static Printer getLoggingPrinter() {
        return loggingPrinter;
    }

    public Handler handler;

    public LooperMessageMonitor() {
        HandlerThread thread = NpthThreadHolder.getHandlerThread();
        this.handler = new Handler(thread.getLooper(), this);
        installPrinter();
    }

    public static LooperMessageMonitor getInstance() {
        if (instance == null) {
            synchronized (LooperMessageMonitor.class) {
                if (instance == null) {
                    instance = new LooperMessageMonitor();
                }
            }
        }
        return instance;
    }

    /** The printer gets every dispatch's start and finish line, as the looper logs them. */
    public synchronized void addPrinter(Printer printer) {
        startPrinters.add(printer);
        finishPrinters.add(printer);
    }

    public void postTask(long delay, Runnable runnable) {
        postDelayedTasks(delay, runnable, 1, 0);
    }

    /**
     * Registers runnable n times at delay, delay+delayMills and so on; for example (100, r, 3, 50)
     * adds r under keys 100, 150 and 200. A negative first delay registers nothing.
     */
    public void postDelayedTasks(long delay, Runnable runnable, int n, long delayMills) {
        if (delay < 0) {
            return;
        }
        synchronized (delayedTasks) {
            for (int i = 0; i < n; i++) {
                // The lookup, the creation and the add all hold the lock that handleMessage uses.
                List<Runnable> tasks = delayedTasks.get((int) delay);
                if (tasks == null) {
                    tasks = new LinkedList<>();
                    delayedTasks.put((int) delay, tasks);
                }
                tasks.add(runnable);
                delay += delayMills;
            }
        }
    }

    public void installPrinter() {
        if (installed) {
            return;
        }
        installed = true;
        // The old printer is read before setMessageLogging replaces it, so loggingPrinter can
        // forward to it; the identity check stops it forwarding to itself if it was already
        // installed.
        originalPrinter = readMainLooperPrinter();
        if (originalPrinter == loggingPrinter) {
            originalPrinter = null;
        }
        Looper.getMainLooper().setMessageLogging(loggingPrinter);
    }

    /**
     * Reads Looper's private mLogging field by reflection; any failure is logged and yields null,
     * which turns off forwarding.
     */
    public final Printer readMainLooperPrinter() {
        try {
            Class<Looper> looperClass = Looper.class;
            Field field = looperClass.getDeclaredField("mLogging");
            field.setAccessible(true);
            return (Printer) field.get(Looper.getMainLooper());
        } catch (Exception e) {
            NpthLogger.logWarning(e);
        }
        return null;
    }

    /**
     * An exception stops the remaining runnables in the same list and is only logged.
     */
    public static void runTasks(List<? extends Runnable> tasks) {
        if (tasks == null || tasks.isEmpty()) {
            return;
        }
        try {
            for (Runnable runnable : tasks) {
                runnable.run();
            }
        } catch (Exception e) {
            NpthLogger.logError(e);
        }
    }


    /**
     * Synchronized like addPrinter, so the lists cannot change while being iterated; one throwing
     * printer skips the rest.
     */
    public final synchronized void dispatchToPrinters(List<? extends Printer> printers, String msg) {
        if (printers == null || printers.isEmpty()) {
            return;
        }
        try {
            for (Printer printer : printers) {
                printer.println(msg);
            }
        } catch (Exception e) {
            NpthLogger.logError(e);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        synchronized (delayedTasks) {
            return handleMessageLocked(msg);
        }
    }

    private boolean handleMessageLocked(Message msg) {
        try {
            // A newer dispatch-start message is already queued, so this message, of any kind,
            // belongs to an older dispatch and is dropped.
            if (handler.hasMessages(0)) {
                //抛弃历史的任务
                return true;
            }
            switch (msg.what) {
                case 0:
                    //开始执行任务，12345678排列
                    pendingIndex = 0;
                    //如果有任务，并且第一个任务的delay为0
                    if (delayedTasks.size() != 0 && delayedTasks.keyAt(0) == 0) {
                        //立即执行
                        runTasks(delayedTasks.valueAt(0));
                        pendingIndex++;
                    }
                    break;
                // On finish, pending delay messages are cancelled and only the largest bucket
                // runs, and only when its key is exactly Integer.MAX_VALUE.
                case 1:
                    handler.removeMessages(2);
                    //任务执行完，去执行delay int最大的任务
                    //去执行任务链表中的最后一个消息，也是delay最大的时间
                    if (delayedTasks.size() != 0 && delayedTasks.keyAt(delayedTasks.size() - 1) == Integer.MAX_VALUE) {
                        List<Runnable> tasks = delayedTasks.get(Integer.MAX_VALUE);
                        LooperMessageMonitor.runTasks(tasks);
                    }
                    return true;
                case 2:
                    //执行当前到期的延迟任务
                    runTasks(delayedTasks.valueAt(pendingIndex));
                    pendingIndex++;
                    break;
            }
            //如果执行完了，就返回
            if (pendingIndex >= delayedTasks.size()) {
                return true;
            }
            //延迟的时间
            long mDelay = delayedTasks.keyAt(pendingIndex);
            if (mDelay != Integer.MAX_VALUE) {
                handler.sendEmptyMessageAtTime(2, mDelay + dispatchStartTime);
            }
        } catch (Throwable throwable) {
            // 忽略异常
        }
        return true;
    }

    public void onDispatchStarted(String msg) {
        if (!started) {
            TimingUtil.recordDelay(32L);
            started = true;
        }
        dispatchStartTime = SystemClock.uptimeMillis();
        try {
            dispatchToPrinters(startPrinters, msg);
            handler.sendEmptyMessage(0);
        } catch (Exception e) {
            NpthLogger.logError(e);
        }
    }

    public void onDispatchFinished(String msg) {
        lastFinishTime = SystemClock.uptimeMillis();
        try {
            // Removing message 2 here on the main thread keeps due tasks from firing after the
            // dispatch ended, before message 1 reaches the handler.
            handler.removeMessages(2);
            dispatchToPrinters(finishPrinters, msg);
            handler.sendEmptyMessage(1);
        } catch (Exception e) {
            NpthLogger.logWarning(e);
        }
    }
}
