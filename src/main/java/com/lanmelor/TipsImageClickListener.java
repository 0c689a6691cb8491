package com.lanmelor;

import android.view.View;

import app.ad.view.FreeAdTipsView;

/**
 * Click on the tips picture: releases the tips through the view's listener.
 */
public class TipsImageClickListener implements View.OnClickListener {
    public final FreeAdTipsView owner;

    public TipsImageClickListener(FreeAdTipsView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, a click does nothing.
        if (FreeAdTipsView.getListener(owner) != null) {
            FreeAdTipsView.getListener(owner).release();
        }
    }
}
