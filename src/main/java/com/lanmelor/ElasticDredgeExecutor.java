/*
 * Builds a fixed-size thread pool whose threads, core ones included, exit after 100 ms idle, and
 * reports a fixed name.
 */
package com.lanmelor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ElasticDredgeExecutor extends ExecutorBase{
    public ElasticDredgeExecutor(int poolSize) {
        super(poolSize);
        this.poolSize = poolSize;
        // Core and maximum sizes are equal, so extra tasks wait in the unbounded queue instead of
        // starting new threads.
        this.executor = new ThreadPoolExecutor(poolSize,poolSize,
                100L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
    }

    @Override
    public String getName() {
        return "ElasticDredgeNormalCell";
    }
}
