package com.lanmelor;

/** Takes a cloud command; true when it was handled. */
public interface MessageHandler {
    boolean dispatch(CloudMessage message);
}
