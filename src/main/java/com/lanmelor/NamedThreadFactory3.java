/*
 * Creates threads named with a shared prefix and a running number, by default forcing them to
 * non-daemon and normal priority.
 */
package com.lanmelor;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory3 implements ThreadFactory {

    public AtomicInteger threadCount;
    public String namePrefix;
    public boolean keepThreadSettings;

    public NamedThreadFactory3(String prefix) {

        this(prefix, false);

    }


    public NamedThreadFactory3(String prefix, boolean keepThreadSettings) {
        this.threadCount = new AtomicInteger();
        this.namePrefix = prefix;
        this.keepThreadSettings = keepThreadSettings;

    }

    @Override
    public Thread newThread(Runnable r) {

        // incrementAndGet makes numbering start at 1 and stay unique across concurrent callers, so
        // prefix "io" gives io-1, io-2 and so on.
        int count = this.threadCount.incrementAndGet();
        String name = this.namePrefix + "-" + count;
        Thread thread = new Thread(r, name);
        // With keepThreadSettings true, the daemon flag and priority inherited from the creating
        // thread are kept.
        if (!this.keepThreadSettings) {
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }

            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
        }
        return thread;
    }
}
