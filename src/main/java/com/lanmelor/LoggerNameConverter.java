package com.lanmelor;

/**
 * LoggerNameConverter returns the name of the logger of an event.
 */
public class LoggerNameConverter extends TextDocumentKeyframeAnimation {

    @Override
    public String convert(LoggingEvent2 event) {
        // Returns the logger name as the event holds it, without shortening.
        return event.getLoggerName();
    }
}
