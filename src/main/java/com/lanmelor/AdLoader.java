package com.lanmelor;

/**
 * A one-step reader ad callback: each implementer answers the one step it stands for (load,
 * onReady, release, runStep, cancel or onFailure); the others do nothing.
 */
public interface AdLoader {
    static void load(Object adData) {
    }

    static void load(Object adData, boolean force) {
    }

    default void load() {
    }

    default void onReady() {
    }

    default void release() {
    }

    default void runStep() {
    }

    default void cancel() {
    }

    default void onFailure() {
    }
}
