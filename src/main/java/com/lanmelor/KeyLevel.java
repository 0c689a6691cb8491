package com.lanmelor;

import ch.qos.logback.classic.Level;

/**
 * A diagnostic-context value and the level that events need to pass when the key holds it.
 */
public class KeyLevel {
    public String key;
    public Level level;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Level getLevel() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }
}
