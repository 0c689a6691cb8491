package com.lanmelor;

import org.slf4j.Marker;
import org.slf4j.event.Level;

/**
 * A logger that is off at every level and drops every call.
 */
public class NopLogBackend extends AbstractLogBackend {
    public static final NopLogBackend INSTANCE = new NopLogBackend();

    @Override
    public String getName() {
        return "NOP";
    }

    @Override
    public boolean isEnabledForLevel(Level level) {
        return false;
    }

    @Override
    public void handle(Level level, Marker marker, String message, Object[] arguments, Throwable throwable) {
    }
}
