/*
 * Maps a logback level to a numeric priority: levels 5000 and 10000 give 7, 20000 gives 6, 30000
 * gives 4 and 40000 gives 3; any other level throws IllegalArgumentException.
 */
package com.lanmelor;

import ch.qos.logback.classic.Level;

public class LevelConverter {
    public static int toPriority(LoggingEvent2 loggingEvent2) {
        Level level = loggingEvent2.getLevel();
        switch (level.levelInt) {
            case 5000:
            case 10000:
                return 7;
            case 20000:
                return 6;
            case 30000:
                return 4;
            case 40000:
                return 3;
            default:
                throw new IllegalArgumentException("Level " + level + " is not a valid level for a printing method");
        }
    }
}
