/*
 * Logback filter that compares each event's level with a threshold chosen per key. It resolves the
 * configured key name through KeyResolver and looks up its level in levelMap. If no level is
 * found, it falls back to defaultLevel, which is ERROR. Events at or above the threshold get
 * onMatch (NEUTRAL by default) and the rest get onMismatch (DENY by default). Levels are added
 * through addKeyLevel, and the key is checked when the filter starts.
 */
package com.lanmelor;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.core.spi.FilterReply;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Marker;

public class KeyedLevelFilter extends LogFilterBase {
    public Map<String, Level> levelMap = new HashMap<>();
    public Level defaultLevel = Level.ERROR;
    public String key;
    public FilterReply onMatch = FilterReply.NEUTRAL;
    public FilterReply onMismatch = FilterReply.DENY;

    @Override
    public FilterReply decide(
            List<Marker> markers, Logger logger, Level level, String str, Object[] paramArgs, Throwable throwable) {
        // Resolution runs before the started check, and a stopped filter always returns NEUTRAL.
        String key = KeyResolver.resolve(this.key);
        if (!isStarted()) {
            return FilterReply.NEUTRAL;
        }
        Level keyLevel = key != null ? levelMap.get(key) : null;
        if (keyLevel == null) {
            keyLevel = defaultLevel;
        }
        // For example, with {"a": INFO} and resolved key "a", a DEBUG event is below INFO and gets
        // onMismatch.
        if (level.isGreaterOrEqual(keyLevel)) {
            return onMatch;
        } else {
            return onMismatch;
        }
    }

    public Level getDefaultLevel() {
        return defaultLevel;
    }

    public FilterReply getOnMismatch() {
        return onMismatch;
    }

    public FilterReply getOnMatch() {
        return onMatch;
    }

    public String getKey() {
        return key;
    }

    public void setDefaultLevel(Level defaultLevel) {
        this.defaultLevel = defaultLevel;
    }

    /**
     * A duplicate key is reported as an error, and the first level is kept.
     */
    public void addKeyLevel(KeyLevel keyLevel) {
        if (levelMap.containsKey(keyLevel.getKey())) {
            error(keyLevel.getKey() + " has been already set");
        } else {
            levelMap.put(keyLevel.getKey(), keyLevel.getLevel());
        }
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOnMatch(FilterReply onMatch) {
        this.onMatch = onMatch;
    }

    public void setOnMismatch(FilterReply onMismatch) {
        this.onMismatch = onMismatch;
    }

    @Override
    public void start() {
        // A missing key only reports an error; the filter still starts.
        if (this.key == null) {
            error("No key name was specified");
        }
        super.start();
    }
}
