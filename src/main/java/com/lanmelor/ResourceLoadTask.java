/*
 * Runnable that, when run, saves the stored key through a settings object from AppEnvironment,
 * using the captured context.
 */
package com.lanmelor;

import android.content.Context;

public final class ResourceLoadTask implements Runnable {

    public final Context context;
    public final String key;

    public ResourceLoadTask(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    public void run() {
        AppEnvironment.createSettings().save(this.context, this.key);
    }
}
