/*
 * Holds one shared set of executors and a main-thread Handler, reached through getInstance, so
 * callers can route work by kind. IO work goes to a cached pool, and four single-thread executors
 * each run their own tasks one at a time in submission order. The main looper's Handler is used
 * for UI callbacks. The execute methods only forward to the matching executor, and runOnMainThread
 * runs inline when the caller is already on the main thread. Only the two IO pools name their
 * threads; the other three use default thread names.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class AppExecutors {
    //在内部持有一个自己的唯一实例，懒汉式单例
    public static AppExecutors instance;

    /**
     * Cached pool: creates threads on demand and reuses idle ones, so IO tasks run concurrently
     * with no fixed cap on threads.
     */
    public final ExecutorService ioPool;

    public final ExecutorService singleIoPool;

    //内部维护一个 mainHandler 工具,用于将任务发送到主线程执行
    public final Handler mainHandler;

    /**
     * The serial, task and background executors are independent: tasks on one run in order, but
     * run in parallel with tasks on the others.
     */
    public final ExecutorService serialPool;

    public final ExecutorService taskPool;

    public final ExecutorService backgroundPool;

    /**
     * Every construction starts fresh executors; getInstance keeps a single shared set.
     */
    public AppExecutors() {
        ioPool = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "wz-io");
            }
        });
        singleIoPool = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                return new Thread(r, "wz-single-io");
            }
        });
        mainHandler = new Handler(Looper.getMainLooper());
        serialPool = Executors.newSingleThreadExecutor();
        taskPool = Executors.newSingleThreadExecutor();
        backgroundPool = Executors.newSingleThreadExecutor();
    }

    // 懒汉式单例模式
    public static AppExecutors getInstance() {
        // The null check and the creation both run under the class lock, so concurrent first calls
        // still create only one instance.
        synchronized (AppExecutors.class) {
            if (instance == null) {
                synchronized (AppExecutors.class) {
                    instance = new AppExecutors();
                }
            }
            return instance;
        }
    }

    public void runOnMainThread(Runnable runnable) {
        // Threads with no looper get null from myLooper, so they take the post path; on the main
        // thread the runnable runs synchronously before this returns.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // callback 当前线程是主线程
            runnable.run();
        } else {
            // callback 切换到主线程
            mainHandler.post(runnable);
        }
    }

    public void executeSerial(Runnable runnable) {
        serialPool.execute(runnable);
    }

    public void executeIo(Runnable runnable) {
        ioPool.execute(runnable);
    }

    public void executeBackground(Runnable runnable) {
        backgroundPool.execute(runnable);
    }

    /**
     * Removes only pending posts of this same Runnable object, so pass the exact instance that was
     * given to postMainDelayed.
     */
    public void removeMainCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    /**
     * The delay is in milliseconds.
     */
    public void postMainDelayed(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }

    public void executeTask(Runnable runnable) {
        taskPool.execute(runnable);
    }

    public void executeSingleIo(Runnable runnable) {
        singleIoPool.execute(runnable);
    }
}
