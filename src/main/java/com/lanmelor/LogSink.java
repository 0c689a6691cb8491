/*
 * Defines a two-method logging target with a java.util.logging implementation and a console
 * implementation. The factory picks an Android sink tagged EventBus when AndroidLogSink reports
 * itself available and a main looper can be obtained, and otherwise returns the console sink.
 */
package com.lanmelor;

import android.os.Looper;

import java.util.logging.Level;
import java.util.logging.Logger;

public interface LogSink {
    void log(Level level, String message);
    void logWithThrowable(Level level, String message, Throwable throwable);

    class LoggerFactory {
        public static LogSink create() {
            return (AndroidLogSink.isAvailable() && getMainLooperOrNull() != null)
                    ? new AndroidLogSink("EventBus")
                    : new ConsoleLogSink();
        }

        /**
         * Outside the Android runtime getMainLooper can throw a RuntimeException. That case maps
         * to null, so the factory falls back to the console sink instead of failing.
         */
        public static Object getMainLooperOrNull() {
            try {
                return Looper.getMainLooper();
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    class JulLogSink implements LogSink {
        public final Logger delegate;

        public JulLogSink(String clazz) {
            this.delegate = Logger.getLogger(clazz);
        }

        @Override
        public void log(Level level, String message) {
            delegate.log(level, message);
        }

        @Override
        public void logWithThrowable(Level level, String message, Throwable throwable) {
            delegate.log(level, message, throwable);
        }
    }

    class ConsoleLogSink implements LogSink {
        @Override
        public void log(Level level, String message) {
            System.out.println("[" + level + "] " + message);
        }

        @Override
        public void logWithThrowable(Level level, String message, Throwable throwable) {
            System.out.println("[" + level + "] " + message);
            // The stack trace also goes to standard output, right after its message line.
            throwable.printStackTrace(System.out);
        }
    }
}
