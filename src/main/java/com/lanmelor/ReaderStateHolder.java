package com.lanmelor;

import android.os.CancellationSignal;

/**
 * The reader session's pending work: the running request (cancelled when the reader starts or
 * closes), whether the session is active, and a pending lookup.
 */
public class ReaderStateHolder {
    public static ReaderStateHolder instance;
    public static boolean active;
    public static Object pendingGet;

    public CancellationSignal callback;

    public static synchronized ReaderStateHolder getInstance() {
        if (instance == null) {
            instance = new ReaderStateHolder();
        }
        return instance;
    }
}
