/*
 * Creates threads named prefix-N, with N counting up from 0, and gives each one a single shared
 * handler. That handler formats any uncaught throwable, reports it under code "003" and logs it.
 */
package com.lanmelor;

import java.io.IOException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final public class NamedThreadFactory2 implements ThreadFactory {
    public static final Thread.UncaughtExceptionHandler UNCAUGHT_HANDLER =
            new UncaughtHandler();

    public final ThreadGroup group;
    public final AtomicInteger threadNumber = new AtomicInteger(0);
    public final String prefix;

    public NamedThreadFactory2(String threadPrefix) {
        // The thread group is taken when the factory is built, so new threads join the
        // constructing thread's group, not the group of whoever later calls newThread.
        this.group = Thread.currentThread().getThreadGroup();
        this.prefix = threadPrefix;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // With prefix "io", successive calls give "io-0", "io-1" and so on; getAndIncrement is
        // atomic, so concurrent callers never share a number.
        Thread t = new Thread(group, runnable, prefix + "-" + threadNumber.getAndIncrement());
        t.setUncaughtExceptionHandler(UNCAUGHT_HANDLER);
        return t;
    }

    public static final class UncaughtHandler implements Thread.UncaughtExceptionHandler {

        @Override
        public final void uncaughtException(Thread thread, Throwable e) {
            String crashMsg;
            try {
                crashMsg = "thread: " + thread + ", " + CrashReporter3.formatThrowable(e);
            } catch (IOException e1) {
                crashMsg = "thread: " + thread + ", " + "null";
            }
            ErrorReporter.getInstance().reportError("003", crashMsg, null);
            AdLog.logError("ADallianceLogReport","crashMsg: "+crashMsg);
        }
    }
}
