/*
 * Base for a task whose subclass computes a result in doInBackground, wrapped in a future at
 * construction, and posts that result to the main thread through one lazily created Handler shared
 * by all instances.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

import task.async.core.status.TaskStatus;

public abstract class BackgroundTask<Result>
{
  public static Handler mainHandler;
  public final FutureTask<Result> worker;
  public volatile TaskStatus status = TaskStatus.PENDING;
  public final AtomicBoolean cancelled = new AtomicBoolean();
  public final AtomicBoolean executed = new AtomicBoolean();

  public BackgroundTask()
  {
    WorkerCallable callable = new WorkerCallable(this);
    this.worker = new WorkerFuture(this, callable);
  }

  public static Handler getMainHandler()
  {
    // Locking on the class keeps two threads from each creating their own Handler for the main
    // looper.
    synchronized (BackgroundTask.class)
    {
      if (mainHandler == null)
        mainHandler = new Handler(Looper.getMainLooper());
      return mainHandler;
    }
  }

  public abstract Result doInBackground();

  public void postResult(Result result)
  {
    Runnable resultRunnable = new PostResultRunnable(this, result);
    getMainHandler().post(resultRunnable);
  }

  public final boolean isCancelled()
  {
    return this.cancelled.get();
  }
}
