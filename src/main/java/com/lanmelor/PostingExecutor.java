package com.lanmelor;

import java.util.concurrent.Executor;

/**
 * Hands each command to the shared dispatcher for posting.
 */
public final class PostingExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        // Returns before the command runs; thread and order depend on the dispatcher's poster.
        ThreadDispatcher.getInstance().poster.post(command);
    }
}
