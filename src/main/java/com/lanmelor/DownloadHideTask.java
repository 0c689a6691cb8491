package com.lanmelor;

import app.ad.view.inner.DownloadAdView;

/**
 * Runs the listener's delay after a large download ad card is shown: its detail button turns to
 * the highlighted look, as on the plain large card.
 */
public class DownloadHideTask extends HideTask {
    public DownloadHideTask(DownloadAdView card) {
        super(card);
    }
}
