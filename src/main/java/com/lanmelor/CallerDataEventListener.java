/*
 * Socket server for logging events that converts them with one shared converter and, when the
 * caller-data flag is set, calls getCallerData on each event it receives.
 */
package com.lanmelor;

public class CallerDataEventListener extends SocketServer<LoggingEvent2> {

    /**
     * One static converter is shared by every instance, and getConverter returns this same object.
     */
    public final static Converter<LoggingEvent2> DEFAULT_LISTENER = new LogEventConverter();

    public boolean logCallerData;

    public boolean isLogCallerData() {
        return logCallerData;
    }

    public void setLogCallerData(boolean logCallerData) {
        this.logCallerData = logCallerData;
    }

    @Override
    public void onEvent(LoggingEvent2 event) {
        if (isLogCallerData()) {
            event.getCallerData();
        }
    }

    @Override
    public Converter<LoggingEvent2> getConverter() {
        return DEFAULT_LISTENER;
    }
}
