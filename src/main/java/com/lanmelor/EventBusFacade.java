/*
 * Sends every static call (printer registration, enabling, level, target creation, cancellation)
 * to one EventSender held in SenderHolder, so all callers share its printers, enabled flag and
 * level.
 */
package com.lanmelor;

import com.alibaba.sdk.android.logger.LogLevel;

/**
 * Static entry points that delegate to one shared {@link EventSender}.
 */
public class EventBusFacade {

    public static class SenderHolder {
        /**
         * Built once, when SenderHolder is first initialized on the first facade call. The JVM's
         * class-initialization lock ensures only one instance is created.
         */
        public static final EventSender sender = new EventSender("Sender", false);

        public static EventSender getSender() {
            return sender;
        }
    }

    public static void register(LogPrinter callSet) {
        SenderHolder.getSender().addPrinter(callSet);
    }

    public static void unregister(LogPrinter callSet) {
        SenderHolder.getSender().removePrinter(callSet);
    }

    public static void setSenderEnabled(boolean enable) {
        SenderHolder.getSender().setEnabled(enable);
    }

    /**
     * config log level
     *
     * @param level loglevel
     */
    public static void setLogLevel(LogLevel level) {
        SenderHolder.getSender().setLevel(level);
    }

    public static LogTarget getLogger(Object target) {
        return SenderHolder.getSender().createTarget(target);
    }

    public static void cancel(LogPrinter callSet) {
        SenderHolder.getSender().cancelPrinter(callSet);
    }
}
