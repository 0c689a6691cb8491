/*
 * Creates its animation view on first request and returns that same instance afterwards, using the
 * cache key's name and visibility plus its own visible flag.
 */
package com.lanmelor;

import android.content.Context;

import sdk.core.view.state.ViewVisibility;
import sdk.core.anim.util.ActivityTracker;

public class LazyViewProvider extends BaseLazyProvider {
    public AnimationHolder view;

    public boolean loaded = false;
    public boolean visible;

    public LazyViewProvider(CacheKey cacheKey, CompletionSignal signal, boolean visible) {
        super(cacheKey, signal);
        this.visible = visible;
    }

    public AnimationHolder getView(Context context) {
        if (this.loaded) {
            return this.view;
        }
        this.view = ActivityTracker.createAnimation(context, super.cacheKey.cacheName, super.cacheKey.visibility == ViewVisibility.VISIBLE, this.visible);
        // Set after the call, so a null result is also kept and is never retried.
        this.loaded = true;
        return this.view;
    }
}
