/*
 * Turns looper log lines into begin and end callbacks on registered TraceSection objects. install
 * adds a printer to LooperMessageMonitor, and only lines starting with '>' or '<' reach dispatch.
 * dispatch stamps the dispatch time into TraceSection's static fields. It calls defaultTrace first
 * on a begin and last on an end, so that section brackets the listed ones. An optional timing pass
 * measures how long dispatch itself takes.
 */
package com.lanmelor;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Printer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TraceHub {
   public static volatile boolean timingEnabled = false;
   public static long timingNanos = 0L;
   public static volatile TimingListener timingCallback;
   public static int dispatchCount = 0;

   public static final CopyOnWriteArrayList<TraceSection> traces = new CopyOnWriteArrayList<TraceSection>();
   public static volatile boolean installed;
   public static Printer printer;
   public static TraceSection defaultTrace;

   public static void install() {
      // The flag makes repeated calls no-ops, so the printer is added at most once.
      if (!installed) {
         installed = true;
         printer = new Printer() {
            @Override
            public void println(String message) {
               if (!TextUtils.isEmpty(message)) {
                  boolean isDispatchLog;
                  if (message.charAt(0) == '>') {
                     isDispatchLog = true;
                  } else {
                     if (message.charAt(0) != '<') {
                        return;
                     }

                     isDispatchLog = false;
                  }

                  TraceHub.dispatch(isDispatchLog, message);
               }
            }
         };
         LooperMessageMonitor.getInstance().installPrinter();
         LooperMessageMonitor.getInstance().addPrinter(printer);
      }
   }

   public static void addTrace(TraceSection trace) {
      synchronized(traces) {
         traces.add(trace);
      }
   }

   // Log lines starting with '>' mark the start of a message dispatch, '<' its end.
   public static void dispatch(boolean isDispatchStart, String log) {
      long startNanos = System.nanoTime();
      // Derived from the monotonic nanoTime, so this is milliseconds from an arbitrary origin, not
      // wall-clock time.
      TraceSection.dispatchTimeMillis = startNanos / 1000000L;
      TraceSection.dispatchThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      if (isDispatchStart && defaultTrace != null && defaultTrace.isEnabled()) {
         defaultTrace.dispatchBegin(log);
      }

      List<TraceSection> list = traces;
      for(int i = 0; i < list.size(); ++i) {
         TraceSection tempTrace = list.get(i);
         if (tempTrace != null && tempTrace.isEnabled()) {
            if (isDispatchStart) {
               // The isDispatching check stops a section from getting a second begin before its
               // end, or an end with no begin.
               if (!tempTrace.isDispatching) {
                  tempTrace.dispatchBegin(log);
               }
            } else if (tempTrace.isDispatching) {
               tempTrace.dispatchEnd(log);
            }
         } else if (!isDispatchStart && tempTrace.isDispatching) {
            tempTrace.dispatchEnd("");
         }
      }

      if (!isDispatchStart && defaultTrace != null && defaultTrace.isEnabled()) {
         defaultTrace.dispatchEnd("");
      }

      if (timingEnabled) {
         timingNanos += System.nanoTime() - startNanos;
         // The count before this call is compared, so the report fires on the 1001st dispatch
         // after enabling. It carries the summed nanos of all 1001, then timing turns itself off.
         if (dispatchCount++ >= 1000) {
            if (timingCallback != null) {
               timingCallback.onElapsed(timingNanos);
            }

            dispatchCount = 0;
            timingNanos = 0L;
            timingEnabled = false;
         }
      }

   }

   public interface TimingListener {
      void onElapsed(long elapsedNanos);
   }
}
