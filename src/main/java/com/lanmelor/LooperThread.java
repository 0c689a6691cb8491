package com.lanmelor;

import android.os.HandlerThread;
import android.os.Looper;

/** A started thread with its own looper (TaskRunner3's worker). */
public class LooperThread extends HandlerThread {
    public final Looper looper;

    public LooperThread(String name) {
        super(name);
        start();
        looper = getLooper();
    }
}
