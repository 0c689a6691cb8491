/*
 * Declares a closeable base whose subclasses share one static application context.
 */
package com.lanmelor;

import android.content.Context;

import java.io.Closeable;

public abstract class ContextHolder4 implements Closeable {
    public static Context appContext;

    public ContextHolder4() {
    }
}
