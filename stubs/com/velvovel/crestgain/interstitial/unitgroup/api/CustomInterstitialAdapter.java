package com.velvovel.crestgain.interstitial.unitgroup.api;

import android.app.Activity;

import com.velvovel.crestgain.core.api.CMCBaseAdAdapter;

/** Stand-in for the mediation SDK (com.velvovel.crestgain): a plain ad that loads at once; see adstandin.PlainAd. */
public abstract class CustomInterstitialAdapter extends CMCBaseAdAdapter {
    public CustomInterstitialEventListener mImpressListener;

    public abstract void show(Activity activity);
}
