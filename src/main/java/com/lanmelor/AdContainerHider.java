/*
 * Runnable that tears down an ad for its AdStateListenerImpl: it releases the ad view container
 * when the root layout exists, then calls ListAdapter2.dismissAd(true) and
 * Host.toggleVideoPlayback(true).
 */
package com.lanmelor;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class AdContainerHider implements Runnable {
    public final AdStateListenerImpl owner;

    public AdContainerHider(AdStateListenerImpl owner) {
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public void run() {
        RelativeLayout adLayout = this.owner.detailController.rootView;
        // With no root layout only the release is skipped; the two calls below still run.
        if (adLayout != null) {
            StatsReporter2.releaseAdView((ViewGroup) adLayout.findViewById(com.example.novelaarmerge.R.id.ad_view_container));
        }
        ListAdapter2.dismissAd(true);
        Host.toggleVideoPlayback(true);
    }
}
