package com.lanmelor;

import android.content.Context;

/** Written from its callers: the overlay's reader-lifecycle listener; it refreshes the overlay's ad when the reader resumes. */

public class AdRefreshTask extends NoOpCallbackAdapter {
    public final OverlayHost host;

    public AdRefreshTask(com.lanmelor.OverlayHost host) {
        this.host = host;
    }

    @Override
    public void onResume(Context ctx) {
        OverlayHost.refreshAdView(host);
    }

}
