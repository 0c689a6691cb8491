/*
 * Lazily creates one Handler bound to the main Looper and returns that same instance to every
 * caller.
 */
package com.lanmelor;

import android.os.Handler;
import android.os.Looper;

/**
 * 主Handler持有类
 * 用于在整个应用中提供单例的主线程Handler实例
 */
public final class MainHandlerHolder {
 // 主线程Handler单例
 public static Handler mainHandler;
 // 同步锁
 public static byte[] lock = new byte[0];

 /**
  * 获取主线程Handler实例
  * 在同步块中延迟创建实例
  * @return 主线程Handler实例
  */
 public static Handler getMainHandler() {
  // Check and creation run under lock, so concurrent first calls create only one Handler.
  synchronized (lock) {
   if (mainHandler == null) {
    mainHandler = new Handler(Looper.getMainLooper());
   }
  }
  return mainHandler;
 }
}
