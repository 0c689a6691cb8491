package com.lanmelor;

import com.alibaba.sdk.android.logger.LogLevel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The shared log sender behind {@link EventBusFacade}: the printers registered with it, an on/off
 * switch, the configured level, and the per-object log targets it hands out.
 */
public class EventSender {
    public final String name;
    public volatile boolean enabled;
    public volatile LogLevel level;
    public final List<LogPrinter> printers = new CopyOnWriteArrayList<>();

    public EventSender(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public void addPrinter(LogPrinter printer) {
        if (printer != null && !printers.contains(printer)) {
            printers.add(printer);
        }
    }

    public void removePrinter(LogPrinter printer) {
        printers.remove(printer);
    }

    /** Takes the printer off this sender, as {@link #removePrinter} does. */
    public void cancelPrinter(LogPrinter printer) {
        printers.remove(printer);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    public LogTarget createTarget(Object target) {
        return new Target(this, target);
    }

    /** The log target of one object, tied to the sender that made it. */
    public static class Target implements LogTarget {
        public final EventSender sender;
        public final Object owner;

        public Target(EventSender sender, Object owner) {
            this.sender = sender;
            this.owner = owner;
        }
    }
}
