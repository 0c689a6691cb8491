/*
 * Splits message log lines into start and end events. routingPrinter sends lines beginning with
 * '>' to the shared instance's startPrinters and lines beginning with '<' to its endPrinters, then
 * passes each non-null line on to hostPrinter. startTime is set by each end event and cleared by
 * each start event. isStuck reads it to report whether more than 5000 ms have gone by since the
 * last end with no start after it.
 */
package com.lanmelor;

import android.os.SystemClock;
import android.util.Printer;

import java.util.ArrayList;
import java.util.List;

public class LogRouter {
    /**
     * Created lazily by getInstance with a double-checked lock.
     */
    public static LogRouter instance;
    public boolean enabled = false;
    public final List<Printer> startPrinters = new ArrayList();
    public final List<Printer> endPrinters = new ArrayList();
    /**
     * -1 means no end event is pending.
     */
    public long startTime = -1;
    public static Printer hostPrinter = null;
    // Looper message log: '>' precedes a dispatch, '<' follows it.
    public static final Printer routingPrinter = new Printer() {
        @Override
        public void println(String s) {
            if (s == null) {
                return;
            }
            if (s.charAt(0) == '>') {
                LogRouter.getInstance().printStart(s);
            } else if (s.charAt(0) == '<') {
                LogRouter.getInstance().printEnd(s);
            }
            Printer printer = LogRouter.getHostPrinter();
            // Skipping the routing printer itself keeps println from calling itself without end.
            if (printer == null || printer == LogRouter.getRoutingPrinter()) {
                return;
            }
            LogRouter.getHostPrinter().println(s);
        }
    };

    public static LogRouter getInstance() {
        if (instance == null) {
            synchronized (LogRouter.class) {
                if (instance == null) {
                    instance = new LogRouter();
                }
            }
        }
        return instance;
    }

    public static Printer getRoutingPrinter() {
        return routingPrinter;
    }

    public static Printer getHostPrinter() {
        return hostPrinter;
    }

    public static void dispatch(List<? extends Printer> printers, String str) {
        if (printers == null || printers.isEmpty()) {
            return;
        }
        try {
            int size = printers.size();
            for (int i = 0; i < size; i++) {
                Printer printer = printers.get(i);
                // A null entry ends the loop, so printers after it are not called.
                if (printer == null) {
                    return;
                }
                printer.println(str);
            }
        } catch (Throwable t) {
            NpthLogger.logError(t);
        }
    }

    public boolean isStuck() {
        return this.startTime != -1 && SystemClock.uptimeMillis() - this.startTime > 5000;
    }

    public void printStart(String str) {
        AdSwitchFlags.setAdEnabled(false);
        // Clearing startTime here makes isStuck false from each start event until the next end
        // event.
        this.startTime = -1L;
        try {
            dispatch(this.startPrinters, str);
        } catch (Exception e) {
            NpthLogger.logError(e);
        }
    }

    public void printEnd(String str) {
        // The time is stamped before the end printers run, so their own running time counts toward
        // the 5000 ms in isStuck.
        this.startTime = SystemClock.uptimeMillis();
        try {
            dispatch(this.endPrinters, str);
        } catch (Exception e) {
            NpthLogger.logError(e);
        }
    }
}
