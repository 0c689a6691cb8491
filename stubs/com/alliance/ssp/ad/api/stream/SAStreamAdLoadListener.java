/* Stand-in for the Alliance (YouTui) ad SDK public API (no registry serves it); the project holds the SDK internals that implement it. */
package com.alliance.ssp.ad.api.stream;

public interface SAStreamAdLoadListener {
    /** A stream ad was loaded; its view is ready to be added. */
    void onStreamAdLoad(SAStreamAd ad);

    /** The request brought no ad. */
    void onError(int code, String message);
}
