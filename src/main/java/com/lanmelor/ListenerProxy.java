/*
 * Passes both DataCallback3 events on to a public listener field that can be replaced. Each event
 * reads the field once into a local and is dropped while it is null.
 */
package com.lanmelor;

import java.util.List;

public class ListenerProxy implements DataCallback3 {
    public DataCallback3 listener;

    public ListenerProxy(DataCallback3 listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(AdError2 error) {
        DataCallback3 callback = this.listener;
        if (callback != null) {
            callback.onResponse(error);
        }
    }

    @Override
    public void onViewsLoaded(List<ViewRenderer> hzFeedAds) {
        DataCallback3 callback = this.listener;
        if (callback != null) {
            callback.onViewsLoaded(hzFeedAds);
        }
    }
}
