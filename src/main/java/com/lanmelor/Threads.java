/*
 * Creates and starts an OxThread for a runnable, with the given name or a fixed default; a null
 * runnable starts nothing and returns null.
 */
package com.lanmelor;

import com.bytedance.sdk.component.thread.pool.OxThread;

/**
 * 线程启动器
 */
public final class Threads {

    public static Thread startThread(Runnable target) {
    return startNamedThread(target, null);
    }

    public static Thread startNamedThread(Runnable target, String name) {
      if (target == null) {
        return null;
      }
      Thread thread;
      if (name == null) {
        thread = new OxThread(target, "hreadExecutor");
      } else {
        thread = new OxThread(target, name);
      }
      thread.start();
      return thread;
    }
}
