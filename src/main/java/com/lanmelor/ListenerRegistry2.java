/*
 * Holds a copy-on-write listener set and a volatile application context.
 */
package com.lanmelor;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry2 {
    public final Set<Listener2> listeners = new CopyOnWriteArraySet<>();

    public volatile Context appContext;
}
