package com.lanmelor;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the status messages of a logging context and hands each new one to its listeners.
 */
public class LogAppender {
    public final List<LogEvent3> events = new ArrayList<>();
    public final List<ResultCallback21> listeners = new ArrayList<>();

    public synchronized void append(LogEvent3 event) {
        events.add(event);
        for (ResultCallback21 listener : listeners) {
            listener.onEvent(event);
        }
    }

    public synchronized List<LogEvent3> getEvents() {
        return new ArrayList<>(events);
    }

    public synchronized List<ResultCallback21> getListeners() {
        return new ArrayList<>(listeners);
    }

    public synchronized void addListener(ResultCallback21 listener) {
        listeners.add(listener);
    }
}
