/*
 * Wraps a NodeListener: each callback logs the ad source's name under a fixed tag, then passes the
 * same arguments on to the wrapped listener if there is one. The two error callbacks also send an
 * ad source error report, tagged with the ad space type given at construction.
 */
package com.lanmelor;

import android.util.Log;

public class AdSourceLogListener implements NodeListener {

    public static final String TAG = "广告源回调";
    /**
     * Wrapped listener. It may be null, in which case callbacks are only logged and, for errors,
     * reported.
     */
    public NodeListener listener;
    public String adSpaceType;

    public AdSourceLogListener(String adSpaceType, NodeListener listener) {
        this.adSpaceType = adSpaceType;
        this.listener = listener;
    }

    @Override
    public void onNodeRemoved(AdInfo3 cache) {
        Log.d(TAG, "onAdSourceAttempt ===>" + cache.getSourceName());
        if (listener != null)
            listener.onNodeRemoved(cache);
    }

    @Override
    public void onNodeExpanded(AdInfo3 cache) {
        Log.d(TAG, "onAdSourceBiddingAttempt ===>" + cache.getSourceName());
        if (listener != null)
            listener.onNodeExpanded(cache);
    }

    @Override
    public void onNodeCollapsed(AdInfo3 cache) {
        Log.d(TAG, "onAdSourceLoadFilled ===>" + cache.getSourceName());
        if (listener != null)
            listener.onNodeCollapsed(cache);
    }

    @Override
    public void onNodeChanged(AdInfo3 cache, AdError2 error) {
        // error must not be null, since the log line reads its message before the call is
        // forwarded.
        Log.d(TAG, "onAdSourceLoadFail ===>" + cache.getSourceName() + ", " + error.getErrorMsg());
        if (listener != null)
            listener.onNodeChanged(cache, error);
        // The report is sent only when the cache asks for it, and only after the wrapped listener
        // has been told.
        if (cache.needsReport()) {
            AdStatUtils.reportAdSourceError(adSpaceType, cache.getNetworkPlacementId(), cache.getSourceName(),
                    cache.getAdSourceId(), error);
        }
    }

    @Override
    public void onNodeAdded(AdInfo3 cache) {
        Log.d(TAG, "onAdSourceBiddingFilled ===>" + cache.getSourceName());
        if (listener != null)
            listener.onNodeAdded(cache);
    }

    @Override
    public void onNodeMoved(AdInfo3 cache, AdError2 error) {
        Log.d(TAG, "onAdSourceBiddingFail ===>" + cache.getSourceName() + ", " + error.getErrorMsg());
        if (listener != null)
            listener.onNodeMoved(cache, error);
        // Unlike onNodeChanged, this report is sent on every call, without checking needsReport.
        AdStatUtils.reportAdSourceError(adSpaceType, cache.getNetworkPlacementId(), cache.getSourceName(),
                cache.getAdSourceId(), error);
    }
}
