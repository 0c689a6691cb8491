package com.apm.insight.runtime;

import android.content.Context;

/**
 * Stand-in for the APM Insight crash SDK (not served by any registry): its runtime helper, made
 * once per process from the app context. It keeps the context and does nothing else.
 */
public class u {
    public final Context context;

    public u(Context context) {
        this.context = context;
    }
}
