package com.lanmelor;

import android.util.Log;

/**
 * 视频日志工具类，用于管理日志输出
 * 支持多级日志控制，可通过掩码控制开启关闭特定级别的日志
 */
public class VideoLogger {
 // 日志标签
 public static final String TAG = "TTVideoLog";
 
 // 日志等级常量定义
 public static final int LEVEL_VERBOSE = 0; // 详细日志
 public static final int LEVEL_DEBUG = 1;   // 调试日志
 public static final int LEVEL_INFO = 2;    // 信息日志
 public static final int LEVEL_NOTICE = 3;  // 通知日志
 public static final int LEVEL_LOG_INFO = 4; // 日志信息
 public static final int LEVEL_WARN = 5;    // 警告日志
 public static final int LEVEL_ERROR = 6;   // 错误日志
 
 // 日志格式模板
 public static final String EMPTY_FORMAT = "";
 
 // 日志等级开关掩码，默认为112（开启第4、5、6位）
 public static int enabledLevels = 112;

 /**
  * 根据位掩码控制各个日志等级的开关
  * @param level 日志等级
  * @param enabled 是否开启
  */
 public static final void setLevelEnabled(int level, int enabled) {
  // 清除对应位，然后根据enabled值设置
  enabledLevels = (enabledLevels & ~(1 << level)) | (enabled << level);
 }

 /**
  * 打印调试日志
  * @param tag 标签
  * @param message 消息内容
  */
 public static final void debug(String tag, String message) {
  if ((enabledLevels >> 1 & 1) == 1) {
   Log.d(TAG, String.format(EMPTY_FORMAT, tag, message));
  }
 }

 /**
  * 打印调试日志，包含异常信息
  * @param tag 标签
  * @param message 消息内容
  * @param throwable 异常对象
  */
 public static void debug(String tag, String message, Throwable throwable) {
  if ((enabledLevels >> 1 & 1) == 1) {
   Log.d(TAG, String.format(EMPTY_FORMAT, tag, message), throwable);
  }
 }

 /**
  * 打印详细日志
  * @param tag 标签
  * @param message 消息内容
  */
 public static final void verbose(String tag, String message) {
  if ((enabledLevels >> 0 & 1) == 1) {
   Log.v(TAG, String.format(EMPTY_FORMAT, tag, message));
  }
 }

 /**
  * 打印详细日志，包含异常信息
  * @param tag 标签
  * @param message 消息内容
  * @param throwable 异常对象
  */
 public static void verbose(String tag, String message, Throwable throwable) {
  if ((enabledLevels >> 0 & 1) == 1) {
   Log.v(TAG, String.format(EMPTY_FORMAT, tag, message), throwable);
  }
 }

 /**
  * 打印信息日志
  * @param tag 标签
  * @param message 消息内容
  */
 public static final void info(String tag, String message) {
  if ((enabledLevels >> 2 & 1) == 1) {
   Log.i(TAG, String.format(EMPTY_FORMAT, tag, message));
  }
 }

 /**
  * 打印通知日志
  * @param tag 标签
  * @param message 消息内容
  */
 public static final void logNotice(String tag, String message) {
  if ((enabledLevels >> 3 & 1) == 1) {
   Log.i(TAG, String.format(EMPTY_FORMAT, tag, message));
  }
 }

 /**
  * 打印日志信息
  * @param tag 标签
  * @param message 消息内容
  */
 public static final void logInfo(String tag, String message) {
  if ((enabledLevels >> 4 & 1) == 1) {
   Log.i(TAG, String.format(EMPTY_FORMAT, tag, message));
  }
 }

 /**
  * 打印警告日志
  * @param tag 标签
  * @param message 消息内容
  */
 public static final void warn(String tag, String message) {
  if ((enabledLevels >> 5 & 1) == 1) {
   Log.w(TAG, String.format(EMPTY_FORMAT, tag, message));
  }
 }

 /**
  * 打印错误日志
  * @param tag 标签
  * @param message 消息内容
  */
 public static void error(String tag, String message) {
  if ((enabledLevels >> 6 & 1) == 1) {
   Log.e(TAG, String.format(EMPTY_FORMAT, tag, message));
  }
 }

 /**
  * 打印异常堆栈信息（仅在DEBUG等级开启时）
  */
 public static void printStackTrace(Throwable throwable) {
  if ((enabledLevels >> 1 & 1) == 1) {
   throwable.printStackTrace();
  }
 }
}
