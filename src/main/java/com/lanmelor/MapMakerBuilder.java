package com.lanmelor;

import com.google.common.base.Equivalence;

/**
 * Settings of a concurrent map to be built: key strength, concurrency level and how keys compare.
 */
public class MapMakerBuilder {
    public boolean weakKeys;
    public int concurrencyLevel = -1;
    public Equivalence<Object> keyEquivalence;

    /** The value of a map used as a set of its keys. */
    public enum DummyValue {
        VALUE
    }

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

    /** How strong keys compare; weak keys compare by equals. */
    public MapMakerBuilder keyEquivalence(Equivalence<Object> equivalence) {
        this.keyEquivalence = Preconditions.checkNotNull(equivalence);
        return this;
    }

    /**
     * The platform's defaults: weak keys.
     */
    public MapMakerBuilder applyDefaults() {
        return weakKeys();
    }
}
