package com.lanmelor;

import app.ad.view.inner.AdInnerThreeDownloadView;

public class OwnerCallbackTask implements Runnable {

    public final AdInnerThreeDownloadView owner;

    public OwnerCallbackTask(AdInnerThreeDownloadView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Hides the owner's timed view when one exists; a null view makes this a no-op.
        if (AdInnerThreeDownloadView.getTimedView(owner) != null) {
            AdInnerThreeDownloadView.getTimedView(owner).hide();
        }
    }
}
