/*
 * Queries and appends to the events held by a log appender, which is given directly or taken from
 * a scheduled task host. Time-windowed checks first use filterSince to copy the events stamped at
 * or after a given time, then inspect their levels or messages. Message checks use regex
 * lookingAt, so a pattern must match from the start of the message. The static hasEntries reports
 * whether a host's appender has any listeners.
 */
package com.lanmelor;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Helper class extracting information from the log history.
 */
public class LogQuery {
    public LogAppender logStore;

    public LogQuery(LogAppender holder) {
        logStore = holder;
    }

    public LogQuery(ScheduledTaskHost log) {
        logStore = log.getHolder();
    }

    public static boolean hasEntries(ScheduledTaskHost log) {
        LogAppender holder = log.getHolder();
        if (holder == null) {
            // A host without an appender counts as having no entries, as does a null or empty
            // listener list.
            return false;
        }
        List<?> listeners = holder.getListeners();
        return listeners != null && listeners.size() != 0;
    }

    public static List<LogEvent3> filterSince(List<LogEvent3> events, long since) {
        List<LogEvent3> recentEvents = new ArrayList<>();
        for (LogEvent3 event : events) {
            // The bound is inclusive, so an event stamped exactly at since is kept.
            if (event.getTimestamp() >= since)
                recentEvents.add(event);
        }
        return recentEvents;
    }

    public void logDebugEvent(Object sender, String message) {
        append(new DebugLogEvent(message, sender));
    }

    public void logDebug(Object sender, String message) {
        append(new ErrorResponseException(message, sender));
    }

    public void logError(Object sender, String message, Throwable t) {
        append(new ErrorLogEvent(message, sender, t));
    }

    @SuppressWarnings("unused")
    public boolean hasNoErrorsSince(long time) {
        // Because maxLevelSince never returns less than 0, this is true only when no event since
        // time has a level above 0.
        return 1 > maxLevelSince(time);
    }

    @SuppressWarnings("unused")
    public boolean isLevelBelowErrorSince(long time) {
        // True when every event since time has level 1 or lower, or when there are none.
        return 2 > maxLevelSince(time);
    }

    public boolean containsException(Class<?> exceptionClass) {
        for (LogEvent3 event : logStore.getEvents()) {
            Throwable t = event.getThrowable();
            while (t != null) {
                // Classes are compared by name rather than identity, so a subclass does not match.
                // Each cause chain is walked, so a match nested inside a wrapper exception still
                // counts.
                if (t.getClass().getName().equals(exceptionClass.getName())) {
                    return true;
                }
                t = t.getCause();
            }
        }
        return false;
    }

    public int maxLevelSince(long since) {
        List<LogEvent3> recentEvents = filterSince(logStore.getEvents(), since);
        // Starting at 0 means an empty window, or one with only negative levels, returns 0.
        int max = 0;
        for (LogEvent3 event : recentEvents) {
            if (event.getLevel() > max)
                max = event.getLevel();
        }
        return max;
    }

    public boolean hasXmlParsingErrorSince(long since) {
        // Matches level 2 events whose message begins with XML_PARSING.
        return hasMatchingSince(since, 2, "XML_PARSING");
    }

    public boolean hasMatchingSince(long since, int level, String pattern) {
        List<LogEvent3> recentEvents = filterSince(logStore.getEvents(), since);

        // The pattern is compiled on each call. With lookingAt, "XML" matches "XML_PARSING failed"
        // but not "bad XML".
        Pattern p = Pattern.compile(pattern);
        for (LogEvent3 event : recentEvents) {
            if ((level == event.getLevel()) && (p.matcher(event.getMessage()).lookingAt())) {
                return true;
            }
        }
        return false;
    }

    public boolean hasLevelMatching(int level, String pattern) {
        // A since of 0 covers every event with a non-negative timestamp.
        return hasMatchingSince(0, level, pattern);
    }

    public boolean hasMessageMatching(String regexpPattern) {
        Pattern pattern = Pattern.compile(regexpPattern);
        for (LogEvent3 event : logStore.getEvents()) {
            if (pattern.matcher(event.getMessage()).lookingAt()) {
                return true;
            }
        }
        return false;
    }

    public boolean noXmlParsingErrorSince(long since) {
        return !hasXmlParsingErrorSince(since);
    }

    public int countMatchingMessages(String regex) {
        int count = 0;
        Pattern pattern = Pattern.compile(regex);
        for (LogEvent3 event : logStore.getEvents()) {
            if (pattern.matcher(event.getMessage()).lookingAt()) {
                count++;
            }
        }
        return count;
    }

    public void append(LogEvent3 event) {
        // The event is dropped when no store is set.
        if (logStore != null)
            logStore.append(event);
    }

    /**
     * Helper method that gets time of the last log-reset.
     */
    public long lastResetTime() {
        List<LogEvent3> resetEvents = logStore.getEvents();
        if (resetEvents == null)
            return -1;
        // The scan runs from the end of the list, so the last matching reset message wins. The
        // result is -1 when the list is null or nothing matches.
        for (int i = resetEvents.size() - 1; i >= 0; i--) {
            LogEvent3 event = resetEvents.get(i);
            if ("Will reset and reconfigure context ".equals(event.getMessage())) {
                return event.getTimestamp();
            }
        }
        return -1;
    }
}
