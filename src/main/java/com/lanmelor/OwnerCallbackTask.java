package com.lanmelor;

import app.ad.view.inner.AdInnerThreeDownloadView;

public class OwnerCallbackTask implements Runnable {

    public final AdInnerThreeDownloadView owner;

    public OwnerCallbackTask(AdInnerThreeDownloadView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs the owner's download button's delayed change when one exists; a null view makes
        // this a no-op.
        if (AdInnerThreeDownloadView.getDownloadBtnView(owner) != null) {
            AdInnerThreeDownloadView.getDownloadBtnView(owner).startHighlight();
        }
    }
}
