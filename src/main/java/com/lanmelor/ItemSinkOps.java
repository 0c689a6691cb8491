package com.lanmelor;

/**
 * One client connection of a socket server: run() serves it on its own thread, close() ends it.
 */
public interface ItemSinkOps extends Runnable {
    void close();
}
