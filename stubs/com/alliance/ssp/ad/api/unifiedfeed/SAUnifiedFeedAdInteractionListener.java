/* Stand-in for the Alliance (YouTui) ad SDK public API (no registry serves it); the project holds the SDK internals that implement it. */
package com.alliance.ssp.ad.api.unifiedfeed;

public interface SAUnifiedFeedAdInteractionListener {
    void onAdShow();

    void onAdClick();
}
