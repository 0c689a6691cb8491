/* Stand-in for the aggmoread ad SDK (no registry serves it): ads load at once and show as a plain view with a close control. */
package com.aggmoread.sdk.client.feedlist;

import com.aggmoread.sdk.client.AMError;

import java.util.List;

public interface AMNativeAdListener {
    void onAdLoaded(List<AMNativeAd> list);

    void onAdLoadFail(AMError error);
}
