package com.lanmelor;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

public class ExecutorProvider {

    /** The executor AsyncTaskHelper's parallel runner hands its tasks to: the platform's pool. */
    public static Executor getExecutor() {
        return AsyncTask.THREAD_POOL_EXECUTOR;
    }
}
