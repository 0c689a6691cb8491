/*
 * Collects listeners keyed by activity lifecycle event into one registry and hands that same
 * registry out as this provider's model.
 */
package com.lanmelor;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import com.alliance.ssp.ad.oaidgithub.ykrank.androidlifecycle.event.ActivityEvent;

public final class ActivityEventBinder implements ValueProvider {

    public final LifecycleCallbackRegistry bindings = new LifecycleCallbackRegistry();

    @AnyThread
    public final ActivityEventBinder bind(final ActivityEvent event, final ActivityListener lifecycleEventBinding) {
        // Returns this so several bind calls can be chained; each call adds to the registry that
        // getModel returns.
        bindings.addListener(event, lifecycleEventBinding);
        return this;
    }

    @NonNull
    @Override
    public final LifecycleModel getModel() {
        return bindings;
    }
}
