package com.lanmelor;

/**
 * The logger source of the fallback setup: every name gets the logger that drops everything.
 */
public class DefaultSettingsStore implements EventChannelProvider {

    @Override
    public LogBackend getChannel(String channelName) {
        return NopLogBackend.INSTANCE;
    }
}
