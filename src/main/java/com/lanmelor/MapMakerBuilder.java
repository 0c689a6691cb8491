package com.lanmelor;

/**
 * Settings of a concurrent map to be built: key strength and concurrency level.
 */
public class MapMakerBuilder {
    public boolean weakKeys;
    public int concurrencyLevel = -1;

    public MapMakerBuilder concurrencyLevel(int level) {
        if (level <= 0) {
            throw new IllegalArgumentException("concurrency level must be positive: " + level);
        }
        this.concurrencyLevel = level;
        return this;
    }

    public MapMakerBuilder weakKeys() {
        this.weakKeys = true;
        return this;
    }

    /**
     * The platform's defaults: weak keys.
     */
    public MapMakerBuilder applyDefaults() {
        return weakKeys();
    }
}
