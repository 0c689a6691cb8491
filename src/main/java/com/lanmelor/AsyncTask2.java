package com.lanmelor;

import android.os.AsyncTask;

/**
 * Runs BackgroundExecutor's tasks in the background, each on a thread named after the task while
 * it runs.
 */
public class AsyncTask2 extends AsyncTask<TaskParams, Void, Void> {

    /** The argument is not used (BackgroundExecutor passes null). */
    public AsyncTask2(Object unused) {
    }

    @Override
    protected Void doInBackground(TaskParams... params) {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        for (TaskParams task : params) {
            thread.setName(task.name);
            try {
                task.runnable.run();
            } finally {
                thread.setName(oldName);
            }
        }
        return null;
    }
}
