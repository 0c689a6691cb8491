package com.lanmelor;

/** The animation being parsed: told about parts of the file it cannot play. */
public interface Composition3 {
    default void addWarning(String warning) {
        android.util.Log.w("LOTTIE", warning);
    }
}
