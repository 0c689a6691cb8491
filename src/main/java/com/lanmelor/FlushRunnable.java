package com.lanmelor;

/**
 * Runs the task (unless cancelled) when run; a null task is skipped.
 */
public final class FlushRunnable implements Runnable {
  public final BaseTask target;

  public FlushRunnable(BaseTask task) {
    target = task;
  }

  @Override
  public void run() {
    if (target != null) {
      target.release();
    }
  }
}
