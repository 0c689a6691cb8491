/*
 * Forwards every NativeAdApi call to a delegate feed adapter built in the constructor from the
 * context, app id and unit id, and skips the call when the delegate is null. Query methods fall
 * back to false or null when there is no delegate. Loading also stamps the current time into the
 * shared AdCrTracker singleton. Listeners are wrapped in a ListenerProxy before the delegate sees
 * them.
 */
package com.lanmelor;

import android.content.Context;

public class AdWrapper implements NativeAdApi {

    public NativeAdApi delegate;
    /**
     * Holds the app id passed to the constructor, not the unit id.
     */
    public String placementId;

    public AdWrapper(Context ctx, String appId, String unitId) {
        placementId = appId;
        delegate = new TopOnFeedAdapter(ctx, appId, unitId);
    }

    @Override
    public void load() {
        if (delegate != null) {
            delegate.load();
            // Stamped only after delegate.load() returns without throwing, so the tracker keeps
            // the time of the last load that was started.
            AdCrTracker.getInstance().setLastLoadTime(System.currentTimeMillis());
        }
    }

    @Override
    public boolean isLoaded() {
        if (delegate != null) {
            return delegate.isLoaded();
        }
        return false;
    }

    @Override
    public void setAdSize(int width, int height) {
        if (delegate != null) {
            delegate.setAdSize(width, height);
        }
    }

    @Override
    public void setAdWidth(int width) {
        if (delegate != null) {
            delegate.setAdWidth(width);
        }
    }

    @Override
    public void setMaxHeight(int height) {
        if (delegate != null) {
            delegate.setMaxHeight(height);
        }
    }

    @Override
    public void setAdCount(int count) {
        if (delegate != null) {
            delegate.setAdCount(count);
        }
    }

    @Override
    public void setListener(DataCallback3 listener) {
        if (delegate != null) {
            // Each call builds a new proxy around the given listener, so the delegate never holds
            // the caller's object directly.
            delegate.setListener(new ListenerProxy(listener));
        }
    }

    @Override
    public boolean isReady() {
        if (delegate != null) {
            return delegate.isReady();
        }
        return false;
    }

    @Override
    public AdInfo3 getAdInfo() {
        if (delegate != null) {
            return delegate.getAdInfo();
        }
        return null;
    }

    @Override
    public void destroy() {
        if (delegate != null) {
            delegate.destroy();
        }
    }
}
