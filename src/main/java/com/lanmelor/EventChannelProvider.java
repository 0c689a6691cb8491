package com.lanmelor;

/**
 * Hands out the named loggers ("channels") of one logging setup.
 */
public interface EventChannelProvider {

    LogBackend getChannel(String channelName);
}
