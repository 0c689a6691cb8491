package com.lanmelor;

/** Told when a queued database write has committed (DatabaseWriteTask). */
public interface WriteCallback {
    void onComplete();
}
