package com.lanmelor;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * A named pool of threads that runs tasks; a subclass builds the executor for its pool size.
 */
public abstract class ExecutorBase {
    public int poolSize;
    public ThreadPoolExecutor executor;

    public ExecutorBase(int poolSize) {
        this.poolSize = poolSize;
    }

    public abstract String getName();
}
