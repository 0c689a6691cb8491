/*
 * Lazily created process-wide holder that exposes a public context field for callers to set and
 * read; getInstance is synchronized, so concurrent first calls still share one instance.
 */
package com.lanmelor;

import android.content.Context;

import app.core.base.config.ProxyStrategy;

public final class AppContextHolder2 {
    public Context context;
    public static AppContextHolder2 instance;


    public AppContextHolder2() {
        ProxyStrategy proxyStrategy = ProxyStrategy.DEFAULT;
    }

    public synchronized static AppContextHolder2 getInstance() {
        if (instance == null) {
            instance = new AppContextHolder2();
        }
        return instance;
    }
}
