/*
 * Runnable that applies the drawable chosen in the owner's settings to the owner's item, then
 * reports a LoadResult carrying the callback and any error through the owner's event bus.
 */
package com.lanmelor;

import android.content.res.Resources;

import base.core.model.LoadCallback;

public class DrawableLoadTask implements Runnable {
    public final Throwable error;
    public final LoadCallback callback;
    public final DrawableHost owner;

    @Override
    public void run() {
        ReaderSettings2 settings = owner.settings;
        boolean flag = (settings.drawable != null || settings.resId != 0);
        if (flag) {
            Resources resources = DrawableHost.getHost(owner).resources;
            int resId = settings.resId;
            // A nonzero resource id takes precedence over the stored drawable object; for example,
            // resId 5 is loaded from resources even when a drawable is also set.
            owner.item.applyDrawable(resId != 0 ? resources.getDrawable(resId) : settings.drawable);
        }
        // Dispatch runs whether or not a drawable was applied.
        owner.eventBus.dispatch(owner.requestTag, owner.item.getView(), new LoadResult(callback, error));
    }

    public DrawableLoadTask(DrawableHost owner, LoadCallback callback, Throwable error) {
        this.owner = owner;
        this.callback = callback;
        this.error = error;
    }
}
