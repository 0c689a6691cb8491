package com.lanmelor;

public interface LogSink2 {
    /** Method invoked each time a message is logged. */
    void log(int level, String tag, String message, Throwable throwable);
}
