package com.lanmelor;

import com.alibaba.sdk.android.logger.LogLevel;

/**
 * 帮助日志打印操作需要的接口
 */
public interface LogPrinter {

  /**
   * 日志输出后的处理
   *
   * @param logLevel log级别
   * @param logKey   日志关键字
   * @param logMsg   日志内容
   */
  void log(LogLevel logLevel, String logKey, String logMsg);
}
