/*
 * Runnable that sets the processor's rootView to GONE only if rootView is non-null and
 * ReaderAdViewProcessor.shouldHide approves at the moment it runs.
 */
package com.lanmelor;

import android.view.View;

public class HideViewTask3 implements Runnable {
    public final ReaderAdViewProcessor adViewProcessor;

    public HideViewTask3(ReaderAdViewProcessor adViewProcessor) {
        this.adViewProcessor = adViewProcessor;
    }

    @Override
    public void run() {
        if (this.adViewProcessor.rootView != null && ReaderAdViewProcessor.shouldHide(this.adViewProcessor)) {
            this.adViewProcessor.rootView.setVisibility(View.GONE);
        }
    }
}
