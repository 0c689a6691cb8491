package com.lanmelor;

/** Written from its callers. */

public class TaskBuilder {
    public TaskBuilder(String arg0) {
    }

    public com.lanmelor.TaskBuilder addHeader(String arg0, String arg1) {
        return null;
    }

    public com.lanmelor.TaskBuilder setParams(java.lang.Object arg0) {
        return null;
    }

    public void addParam(String arg0, String arg1) {
    }

    public void setRequestType(int arg0) {
    }

    public void setRetryTimes(int arg0) {
    }

    public Object addStep(boolean arg0, com.lanmelor.ShelfSyncTask arg1) {
        return null;
    }

    public com.lanmelor.TaskBuilder.Build build() {
        return null;
    }

    public com.lanmelor.TaskBuilder.SetConnectTimeout setConnectTimeout(int arg0) {
        return null;
    }

    /** The chain's steps in order, each with whether it runs on the main thread. */
    public final java.util.List<AbstractInterceptor> steps = new java.util.ArrayList<>();
    public final java.util.List<Boolean> onMainThread = new java.util.ArrayList<>();

    /** Appends a step; mainThread runs it on the main thread, else on the chain's worker thread. */
    public com.lanmelor.TaskBuilder addTask(boolean mainThread, AbstractInterceptor step) {
        steps.add(step);
        onMainThread.add(mainThread);
        return this;
    }

    /**
     * Runs the steps one after another on a worker thread, each handed what the one before it
     * returned (the first gets an empty ArgsHolder).
     */
    public void start() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArgsHolder args = new ArgsHolder(new DispatchState());
                for (int i = 0; i < steps.size(); i++) {
                    args = runStep(steps.get(i), onMainThread.get(i), args);
                }
            }
        }).start();
    }

    public static ArgsHolder runStep(final AbstractInterceptor step, boolean mainThread, final ArgsHolder args) {
        if (!mainThread) {
            return step.execute(args);
        }
        final ArgsHolder[] result = new ArgsHolder[1];
        final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    result[0] = step.execute(args);
                } finally {
                    done.countDown();
                }
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result[0];
    }

    public static class Build implements com.lanmelor.TaskCallback {
    @Override
    public ResponseWrapper getSession() {
        return null;
    }
    @Override
    public void setListener(ResultListener arg0) {
    }
    }

    public static class SetConnectTimeout {
        public static com.lanmelor.TaskBuilder.SetConnectTimeout.SetReadTimeout setReadTimeout(int arg0) {
            return null;
        }

        public static class SetReadTimeout {
            public static com.lanmelor.TaskBuilder.SetConnectTimeout.SetReadTimeout.SetWriteTimeout setWriteTimeout(int arg0) {
                return null;
            }

            public static class SetWriteTimeout {
                public static void url(String arg0) {
                }

            }

        }

    }

}
