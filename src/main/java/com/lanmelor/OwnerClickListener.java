/*
 * Click handler that tells the owning FreeAdTipsView's listener to stop ads; when no listener is
 * set, the click does nothing.
 */
package com.lanmelor;

import android.view.View;

import app.ad.view.FreeAdTipsView;

public class OwnerClickListener implements View.OnClickListener {
    public final FreeAdTipsView owner;

    public OwnerClickListener(FreeAdTipsView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (FreeAdTipsView.getListener(owner) != null) {
            FreeAdTipsView.getListener(owner).stopAds();
        }
    }
}
