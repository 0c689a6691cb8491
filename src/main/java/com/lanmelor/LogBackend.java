package com.lanmelor;

import org.slf4j.Logger;
import org.slf4j.event.Level;

/**
 * A named logger that also builds logging events step by step for a level.
 */
public interface LogBackend extends Logger {
    boolean isEnabledForLevel(Level level);

    Logger3 makeLoggingEventBuilder(Level level);

    Logger3 atLevel(Level level);

    Logger3 atTrace();

    Logger3 atDebug();

    Logger3 atInfo();

    Logger3 atWarn();

    Logger3 atError();
}
