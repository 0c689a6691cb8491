/*
 * Starts AsyncTasks through a shared runner, which here is the parallel runner that submits them
 * to the executor from ExecutorProvider.
 */
package com.lanmelor;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

public class AsyncTaskHelper {

    public static final DefaultTaskRunner RUNNER = new ParallelTaskRunner();

    public static <T> void executeTask(AsyncTask<T, ?, ?> task, T... params) {
        RUNNER.executeTask(task, params);
    }

    public static class DefaultTaskRunner {

        public <T> void executeTask(AsyncTask<T, ?, ?> task, T... params) {
            try {
                // The base runner uses AsyncTask.execute and swallows any throwable; the parallel
                // override does not catch.
                task.execute(params);
            } catch (Throwable e) {
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class ParallelTaskRunner extends DefaultTaskRunner {

        @Override
        public <T> void executeTask(AsyncTask<T, ?, ?> task, T... params) {
            task.executeOnExecutor(ExecutorProvider.getExecutor(), params);
        }
    }
}
