package com.lanlara.risk.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the risk SDK's background work on one shared thread pool.
 */
public final class RiskTaskManager {
    private static final RiskTaskManager INSTANCE = new RiskTaskManager();
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private RiskTaskManager() {
    }

    public static RiskTaskManager getInstance() {
        return INSTANCE;
    }

    public void runOnThreadPool(Runnable task) {
        pool.execute(task);
    }
}
