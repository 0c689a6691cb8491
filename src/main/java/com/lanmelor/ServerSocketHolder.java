package com.lanmelor;

/**
 * A client of the receiving socket server: it reads the events a remote appender sends and logs
 * them in the logger context that start hands it.
 */
public interface ServerSocketHolder extends ItemSinkOps {
    void start(LoggerContext context);
}
