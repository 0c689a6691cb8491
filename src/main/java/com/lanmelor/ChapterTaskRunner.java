package com.lanmelor;

import android.os.Handler;
import android.os.Looper;

/** Hands a value to a setter on the main thread (the shelf's paid-chapter book taps). */
public class ChapterTaskRunner {
    public static void run(final ValueSetter setter, final boolean value) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setter.setValue(value);
            }
        });
    }
}
