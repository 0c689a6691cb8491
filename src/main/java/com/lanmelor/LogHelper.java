/*
 * Static facade that sends each log call to one shared, replaceable Logger, which starts as a
 * DefaultLogger; setLogger swaps it for every later call, and warn goes to warning.
 */
package com.lanmelor;

public class LogHelper {

    public static Logger logger = new DefaultLogger();

    public static void debug(String msg) {
        logger.debug(msg);
    }

    public static void warn(String msg) {
        logger.warning(msg);
    }

    public static void debug(String msg, Throwable e) {
        logger.debug(msg, e);
    }

    public static void info(String msg, Throwable e) {
        logger.info(msg, e);
    }

    public static void error(String msg, Throwable e) {
        logger.error(msg, e);
    }

    public static void setLogger(Logger l) {
        logger = l;
    }
}
