package com.lanmelor;

/**
 * A named executor of the elastic task pool that takes a task while fewer than poolSize are
 * listed; a subclass builds the executor for its pool size.
 */
public abstract class ExecutorBase extends TimedTaskExecutor {
    public int poolSize;

    public ExecutorBase(int poolSize) {
        super(poolSize);
        this.poolSize = poolSize;
    }

    public abstract String getName();

    @Override
    public String getThreadName() {
        return getName();
    }

    @Override
    public boolean hasCapacity() {
        return getTaskCount() < poolSize;
    }
}
